/*
 * Dispatches one composable call per kind and passes the stored changed mask along. The calls
 * follow three patterns. Kinds 0, 7, 11 and the default pass updateChangedFlags of the mask with
 * bit 0 set. Kinds 1, 4, 6, 9, 10 and 13 pass the mask unchanged. Kinds 2, 3, 5, 8 and 12 hand the
 * mask, the composer and the second argument to a recompose helper and return its result; every
 * other kind returns Unit.
 */
package app.ui.callbacks;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalvatia.focustv.shared.factory.ThemedDialogFactoryKt;
import com.zalvatia.focustv.ui.components.AnimatedFocusTVBackgroundKt;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.components.NotificationCenterDialogKt;
import com.zalvatia.focustv.ui.components.PermissionRationalDialogKt;
import com.zalvatia.focustv.ui.components.SettingsDialogKt;
import com.zalvatia.focustv.ui.components.UpdateDialogKt;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;
import com.zalvatia.focustv.ui.multiview.MultiViewTilePlayerKt;
import com.zalvatia.focustv.ui.screens.GameFinderScreenKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable restart lambdas; {@code kind} selects which composable is invoked. */
public final class ComposableDispatcher implements Function2 {

    /**
     * Selects the call. Values outside 0 to 13 fall through to ThemedDialogFactory.
     */
    public final int kind;

    /**
     * The changed-flags mask captured at construction. The constructor takes it before kind, the
     * reverse of the field order.
     */
    public final int changed;

    public ComposableDispatcher(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This cast runs on every invoke, although only the recompose-helper kinds read flags. A
        // non-null second argument that is not an Integer therefore throws ClassCastException
        // whatever the kind.
        Integer flags = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // Bit 0 is set before updateChangedFlags, so kind 0 built with changed 6 passes
                // updateChangedFlags(7).
                AnimatedFocusTVBackgroundKt.AnimatedFocusTVBackground(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ChannelSwitcherKt.ChannelSwitcherPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 2:
                return NativeGameFinderContentKt.recomposeGameFinderContent(this.changed, composer, flags);
            case 3:
                return NotificationCenterDialogKt.recomposeNotificationCenterDialog(this.changed, composer, flags);
            case 4:
                PermissionRationalDialogKt.previewPermissionRationaleDialog(composer, this.changed);
                return Unit.INSTANCE;
            case 5:
                return SettingsDialogKt.recomposeSettingsDialog(this.changed, composer, flags);
            case 6:
                UpdateDialogKt.PreviewUpdateDialog(composer, this.changed);
                return Unit.INSTANCE;
            case 7:
                ReportDrawnKt.ReportDrawn(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                return MultiViewScreenKt.recomposeMultiViewScreen(this.changed, composer, flags);
            case 9:
                MultiViewTilePlayerKt.MultiViewTilePlayerPreview(composer, this.changed);
                return Unit.INSTANCE;
            case 10:
                MultiViewTilePlayerKt.showLivePulsingBadge(composer, this.changed);
                return Unit.INSTANCE;
            case 11:
                GameFinderScreenKt.EmptyMatchState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                return VideoPlayerScreenKt.recomposeVideoPlayerScreen(this.changed, composer, flags);
            case 13:
                VideoPlayerScreenKt.VideoPlayerScreenPreview(composer, this.changed);
                return Unit.INSTANCE;
            default:
                ThemedDialogFactoryKt.ThemedDialogFactory(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
