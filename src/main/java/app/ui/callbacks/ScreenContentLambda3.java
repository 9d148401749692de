/*
 * Holds up to four Object arguments and a flags int for one of ten composable calls, and replays
 * that call on invoke. The targets are a notification item, BackdropScaffoldKt.c, a multi-view
 * grid, a match tile, a league filter row, a login screen, two theme Button calls, a basic text
 * context menu provider, and, for any other mode, a call on a d_2. The general constructor takes
 * the mode and all four slots from the caller. Two typed constructors fix modes 5 and 3 and place
 * their arguments in a slot order that invoke mirrors. Modes 0 to 3 forward the flags as captured.
 * Modes 4 to 8 pass changedFlags with bit 0 set through p_2.p, and the default branch ORs 1 into
 * the p_2.p result.
 */
package app.ui.callbacks;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material.BackdropScaffoldKt;

import com.zalvatia.focustv.data.local.AppNotification;
import com.zalvatia.focustv.feature.theme.ui.theme.DigitalGlossTheme;
import com.zalvatia.focustv.feature.theme.ui.theme.FrostedAuroraTheme;
import com.zalvatia.focustv.ui.components.NotificationCenterDialogKt;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;
import com.zalvatia.focustv.ui.screens.GameFinderScreenKt;
import com.zalvatia.focustv.ui.screens.LoginScreenKt;

import app.ui.multiview.MatchNavigator;
import app.ui.multiview.MatchInfo;
import app.ui.multiview.MultiViewUiState;

import d2.Modifier;
import fe.Function0;
import fe.Function1;
import fe.Function2;
import fe.Function3;
import fe.Function4;
import fe.h_2;
import o1.Composer;
import o1.p_2;
import o1.q1_2;
import sd.Unit;
import w1.d_2;

import java.util.List;

public final class ScreenContentLambda3 implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;

    /**
     * changedFlags comes before mode in this signature. Swapping the two ints still compiles but
     * selects a different branch.
     */
    public ScreenContentLambda3(int changedFlags, int mode, Object first, Object second, Object third, Object fourth) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override // fe.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppNotification appNotification = (AppNotification) this.first;
                Function0 content = (Function0) this.second;
                Function0 secondAction = (Function0) this.third;
                Function0 thirdAction = (Function0) this.fourth;
                NotificationCenterDialogKt.NotificationItem(appNotification, content, secondAction, thirdAction, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Modifier modifier = (Modifier) this.first;
                Function2 content = (Function2) this.second;
                Function1 transform = (Function1) this.third;
                Function4 layerContent = (Function4) this.fourth;
                BackdropScaffoldKt.c(modifier, content, transform, layerContent, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MultiViewUiState multiViewUiState = (MultiViewUiState) this.first;
                MatchNavigator matchNavigator = (MatchNavigator) this.second;
                Function1 primaryAction = (Function1) this.third;
                Function1 secondaryAction = (Function1) this.fourth;
                MultiViewScreenKt.MultiViewGrid(multiViewUiState, matchNavigator, primaryAction, secondaryAction, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MatchInfo matchInfo = (MatchInfo) this.first;
                // In mode 3, content lives in fourth but is passed as MatchTile's third argument.
                // The two actions come from second and third, as the mode 3 constructor placed
                // them.
                Function2 content = (Function2) this.fourth;
                Function0 primaryAction = (Function0) this.second;
                Function0 secondaryAction = (Function0) this.third;
                MultiViewScreenKt.MatchTile(matchInfo, primaryAction, content, secondaryAction, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                List leagues = (List) this.first;
                List visibleLeagues = (List) this.second;
                String selectedLeague = (String) this.third;
                Function1 onLeagueSelected = (Function1) this.fourth;
                // For example, captured flags of 6 become 7 before p_2.p.
                GameFinderScreenKt.LeagueFilterRow(leagues, visibleLeagues, selectedLeague, onLeagueSelected, composer, p_2.p(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Function0 primaryAction = (Function0) this.second;
                Function0 secondaryAction = (Function0) this.third;
                // In mode 5, content sits in first and the two actions in second and third,
                // matching the mode 5 constructor.
                Function2 content = (Function2) this.first;
                Function3 slot = (Function3) this.fourth;
                LoginScreenKt.LoginScreen(primaryAction, secondaryAction, content, slot, composer, p_2.p(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = p_2.p(this.changedFlags | 1);
                DigitalGlossTheme digitalGlossTheme = (DigitalGlossTheme) this.first;
                Function0 onClick = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                Function3 content = (Function3) this.fourth;
                // The theme object stored in first is the receiver. Its Button is called with the
                // remaining three slots.
                digitalGlossTheme.Button(onClick, modifier, content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = p_2.p(this.changedFlags | 1);
                FrostedAuroraTheme frostedAuroraTheme = (FrostedAuroraTheme) this.first;
                Function0 onClick = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                Function3 content = (Function3) this.fourth;
                // This is the same slot layout as mode 6, applied to a FrostedAuroraTheme
                // receiver.
                frostedAuroraTheme.Button(onClick, modifier, content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier modifier = (Modifier) this.first;
                q1_2 menuState = (q1_2) this.second;
                h_2 menu = (h_2) this.third;
                Function2 content = (Function2) this.fourth;
                // The context menu provider receives the slots in the order they were stored,
                // first to fourth.
                BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu(modifier, menuState, menu, content, composer, p_2.p(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ((d_2) this.first).l(this.second, this.third, this.fourth, composer, p_2.p(this.changedFlags) | 1);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes mode 5 and stores content in first, ahead of the actions, which is the layout the mode
     * 5 branch reads.
     */
    public ScreenContentLambda3(Function0 primaryAction, Function0 secondaryAction, Function2 content, Function3 slot, int changedFlags) {
        this.mode = 5;
        this.second = primaryAction;
        this.third = secondaryAction;
        this.first = content;
        this.fourth = slot;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes mode 3, with content in fourth and the actions in second and third.
     */
    public ScreenContentLambda3(MatchInfo matchInfo, Function2 content, Function0 primaryAction, Function0 secondaryAction, int changedFlags) {
        this.mode = 3;
        this.first = matchInfo;
        this.fourth = content;
        this.second = primaryAction;
        this.third = secondaryAction;
        this.changedFlags = changedFlags;
    }
}
