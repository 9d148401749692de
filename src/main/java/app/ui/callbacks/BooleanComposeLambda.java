/*
 * Binds one boolean to a two-argument composable callback and, when invoked, sends it to one of
 * twelve composable functions chosen by a kind number fixed at construction. The caller supplies
 * the composer and the change-flags integer. Both are passed on unchanged together with the stored
 * flag, and the target's return value is returned.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;
import com.zalvatia.focustv.ui.components.PlayerControlsOverlayKt;
import com.zalvatia.focustv.ui.components.UpdateDialogKt;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;
import com.zalvatia.focustv.ui.multiview.StreamHighlightsDialogKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import fe.e_2;

public final class BooleanComposeLambda implements e_2 {
    /**
     * Selects the target in j. Values 0 to 10 map to fixed calls, and any other value, including
     * negatives and anything above 10, falls to the default error-overlay call.
     */
    public final int kind;
    public final boolean flag;

    public BooleanComposeLambda(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object j(Object value, Object changed) {
        int kind = this.kind;
        o1.l c = (o1.l) value;
        // The cast throws ClassCastException for a non-Integer, and unboxing throws
        // NullPointerException when changed is null.
        int intValue = (Integer) changed;
        switch (kind) {
            case 0:
                return ChannelSwitcherKt.ChannelSwitcherHeader(flag, c, intValue);
            case 1:
                return ChannelSwitcherKt.ChannelSwitcherTitle(flag, c, intValue);
            case 2:
                return ChannelSwitcherKt.ChannelSwitcherHint(flag, c, intValue);
            case 3:
                return ChannelSwitcherKt.ChannelSwitcherFooter(flag, c, intValue);
            case 4:
                return PlayerControlsOverlayKt.DecoderLabel(flag, c, intValue);
            case 5:
                return PlayerControlsOverlayKt.PlayPauseIcon(flag, c, intValue);
            case 6:
                return UpdateDialogKt.UpdateTitle(flag, c, intValue);
            case 7:
                return MultiViewScreenKt.MultiViewToolbar(flag, c, intValue);
            case 8:
                return StreamHighlightsDialogKt.HighlightsLoadingIndicator(flag, c, intValue);
            case 9:
                return VideoPlayerScreenKt.PlayerStatusBadge(flag, c, intValue);
            case 10:
                return VideoPlayerScreenKt.PlayerBufferingIndicator(flag, c, intValue);
            default:
                return VideoPlayerScreenKt.PlayerErrorOverlay(flag, c, intValue);
        }
    }
}
