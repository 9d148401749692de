/*
 * Collects thirty three-argument composable content branches behind one Function3, using the index
 * fixed at construction to pick the content function that invoke forwards to. The first argument
 * is cast to a scope type, the second to the Composer and the third to the flag integer, and all
 * three are passed on unchanged. Indexes 0 to 2 expect an e0.b0_2 first argument and every other
 * index expects an e0.a3_2, so the caller must pair the index with a matching scope object.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.components.ComposableSingletons$ChannelSwitcherKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$DeviceManagementDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$InteractiveTooltipTourKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$NotificationCenterDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$PermissionRationalDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$SettingsDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$SignupDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$StartupLoadingScreenKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$SubscriptionDialogKt;

import kotlin.jvm.functions.Function3;

public final class SingletonComposableLambda implements Function3 {
    /**
     * Values 0 to 28 each name a specific function. 29 and every other value, negative ones
     * included, fall to the subscription dialog content.
     */
    public final int index;

    public SingletonComposableLambda(int index) {
        this.index = index;
    }

    /**
     * Returns whatever the chosen content function returns, without wrapping it in Unit.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Indexes are grouped by dialog. 0 to 2 are the channel switcher, 3 to 6 device
        // management, 7 the tooltip tour, 8 to 11 the game finder, 12 to 18 the notification
        // center, 19 and 20 the permission rationale, 21 to 26 settings, 27 signup and 28 startup
        // loading.
        switch (this.index) {
            case 0:
                // The first three branches differ from the rest only in the scope type they cast
                // to; passing an e0.a3_2 here throws ClassCastException.
                return ComposableSingletons$ChannelSwitcherKt.firstItemContent((e0.b0_2)first, (Composer)second, (Integer)third);
            case 1:
                return ComposableSingletons$ChannelSwitcherKt.secondItemContent((e0.b0_2)first, (Composer)second, (Integer)third);
            case 2:
                return ComposableSingletons$ChannelSwitcherKt.thirdItemContent((e0.b0_2)first, (Composer)second, (Integer)third);
            case 3:
                // From here on each branch casts the first argument to e0.a3_2. The casts happen
                // inside each branch, so a wrong type is only detected when that branch runs.
                return ComposableSingletons$DeviceManagementDialogKt.firstContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 4:
                return ComposableSingletons$DeviceManagementDialogKt.secondContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 5:
                return ComposableSingletons$DeviceManagementDialogKt.thirdContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 6:
                return ComposableSingletons$DeviceManagementDialogKt.fourthContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 7:
                return ComposableSingletons$InteractiveTooltipTourKt.content((e0.a3_2)first, (Composer)second, (Integer)third);
            case 8:
                return ComposableSingletons$NativeGameFinderContentKt.firstContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 9:
                return ComposableSingletons$NativeGameFinderContentKt.secondContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 10:
                return ComposableSingletons$NativeGameFinderContentKt.thirdContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 11:
                return ComposableSingletons$NativeGameFinderContentKt.fourthContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 12:
                return ComposableSingletons$NotificationCenterDialogKt.firstContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 13:
                return ComposableSingletons$NotificationCenterDialogKt.secondContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 14:
                return ComposableSingletons$NotificationCenterDialogKt.thirdContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 15:
                return ComposableSingletons$NotificationCenterDialogKt.fourthContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 16:
                return ComposableSingletons$NotificationCenterDialogKt.fifthContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 17:
                return ComposableSingletons$NotificationCenterDialogKt.sixthContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 18:
                return ComposableSingletons$NotificationCenterDialogKt.seventhContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 19:
                return ComposableSingletons$PermissionRationalDialogKt.firstContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 20:
                return ComposableSingletons$PermissionRationalDialogKt.secondContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 21:
                return ComposableSingletons$SettingsDialogKt.firstContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 22:
                return ComposableSingletons$SettingsDialogKt.secondContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 23:
                return ComposableSingletons$SettingsDialogKt.thirdContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 24:
                return ComposableSingletons$SettingsDialogKt.fourthContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 25:
                return ComposableSingletons$SettingsDialogKt.fifthContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 26:
                return ComposableSingletons$SettingsDialogKt.sixthContent((e0.a3_2)first, (Composer)second, (Integer)third);
            case 27:
                return ComposableSingletons$SignupDialogKt.content((e0.a3_2)first, (Composer)second, (Integer)third);
            case 28:
                // The startup loading screen's other content function takes no scope argument, and
                // it is dispatched as index 5 of the two-argument ComposableSingletonLambda.
                return ComposableSingletons$StartupLoadingScreenKt.firstContent((e0.a3_2)first, (Composer)second, (Integer)third);
            default:
                // Reached for index 29 and for any value not matched above; the subscription
                // dialog content has no dedicated number.
                return ComposableSingletons$SubscriptionDialogKt.content((e0.a3_2)first, (Composer)second, (Integer)third);
        }
    }
}
