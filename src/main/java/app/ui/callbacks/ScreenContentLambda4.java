/*
 * Forwards a captured integer as the first argument to one of four badge-count composables,
 * followed by the scope, the composer and the unboxed changed value from c. kind selects the
 * target, and any value other than 0, 1 or 2 reaches the video player badge.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.PlayerControlsOverlayKt;
import com.zalvatia.focustv.ui.components.SlideOutChatPanelKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import e0.v_2;

import fe.f_2;

/**
 * Three-argument composable lambdas that forward a captured number to scoped content.
 */
public final class ScreenContentLambda4 implements f_2 {
    public final int kind;
    public final int bits;

    public ScreenContentLambda4(int bits, int kind) {
        this.kind = kind;
        this.bits = bits;
    }

    @Override
    public final Object c(Object scope, Object composerArg, Object changedArg) {
        o1.l composer = (o1.l) composerArg;
        // changedArg must be an Integer; it is unboxed before the switch, so a null fails for
        // every kind.
        int changed = (Integer) changedArg;
        switch (kind) {

            case 0: {
                return PlayerControlsOverlayKt.OsdChatBadgeCount(
                        bits,
                        (e0.a3_2) scope,
                        composer,
                        changed);
            }

            // Only kind 1 casts the scope to e0.v_2 rather than e0.a3_2.
            case 1: {
                return PlayerControlsOverlayKt.OsdChatBadge(
                        bits,
                        (v_2) scope,
                        composer,
                        changed);
            }

            case 2: {
                return SlideOutChatPanelKt.badgeCountContent(
                        bits,
                        (e0.a3_2) scope,
                        composer,
                        changed);
            }

            default: {
                return VideoPlayerScreenKt.chatBadgeContent(
                        bits,
                        (e0.a3_2) scope,
                        composer,
                        changed);
            }
        }
    }
}
