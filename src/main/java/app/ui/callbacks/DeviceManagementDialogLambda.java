/*
 * Replays one of two device management dialog composables with nine captured arguments. The
 * constructor that takes the list state first sets variant 0, which renders the dialog content.
 * The other constructor sets variant 1, which renders the dialog surface. Both calls get the same
 * captured values in the same order, plus the composer and the unboxed changed flags.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.DeviceManagementDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyListState;

public final class DeviceManagementDialogLambda implements Function2 {
    public final int variant;
    public final Function0 content;
    /**
     * A packed color value passed through unchanged to either render call.
     */
    public final long color;
    public final LazyListState state;
    public final boolean enabled;
    public final String title;
    public final List devices;
    public final Function1 onDeviceSelected;
    public final Function1 onDismiss;
    public final Function0 footer;

    /**
     * Sets variant 1, the surface call; it differs from the other constructor only in parameter
     * order.
     */
    public DeviceManagementDialogLambda(Function0 content, long color, LazyListState state, boolean enabled, String title, List devices, Function1 onDeviceSelected, Function1 onDismiss, Function0 footer) {
        this.variant = 1;
        this.content = content;
        this.color = color;
        this.state = state;
        this.enabled = enabled;
        this.title = title;
        this.devices = devices;
        this.onDeviceSelected = onDeviceSelected;
        this.onDismiss = onDismiss;
        this.footer = footer;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // The changed flags are unboxed and passed on as they are, with no bits added.
                DeviceManagementDialogKt.renderDialogContent(this.content, this.color, this.state, this.enabled, this.title, this.devices, this.onDeviceSelected, this.onDismiss, this.footer, (Composer) composer, ((Integer) changed).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                DeviceManagementDialogKt.renderDialogSurface(this.content, this.color, this.state, this.enabled, this.title, this.devices, this.onDeviceSelected, this.onDismiss, this.footer, (Composer) composer, ((Integer) changed).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 0, the content call, with the list state taken as the first argument.
     */
    public DeviceManagementDialogLambda(LazyListState state, Function0 content, long color, boolean enabled, String title, List devices, Function1 onDeviceSelected, Function1 onDismiss, Function0 footer) {
        this.variant = 0;
        this.state = state;
        this.content = content;
        this.color = color;
        this.enabled = enabled;
        this.title = title;
        this.devices = devices;
        this.onDeviceSelected = onDeviceSelected;
        this.onDismiss = onDismiss;
        this.footer = footer;
    }
}
