/*
 * Runs a single seek on the player, by the player's own seek increment. Variants 0 and 2 seek
 * back, and variant 1 and every other value seek forward. A null player makes every variant a
 * no-op.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SeekAction implements Function0 {
    public final int variant;
    public final ExoPlayer player;

    public SeekAction(ExoPlayer exoPlayer, int i) {
        this.variant = i;
        this.player = exoPlayer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any value other than 0, 1 or 2 reaches the default branch and seeks forward.
        switch (this.variant) {
            case 0:
                Player player = this.player;
                if (player != null) {
                    player.seekBack();
                }
                return Unit.INSTANCE;
            case 1:
                Player player2 = this.player;
                if (player2 != null) {
                    player2.seekForward();
                }
                return Unit.INSTANCE;
            case 2:
                Player player3 = this.player;
                if (player3 != null) {
                    player3.seekBack();
                }
                return Unit.INSTANCE;
            default:
                Player player4 = this.player;
                if (player4 != null) {
                    player4.seekForward();
                }
                return Unit.INSTANCE;
        }
    }
}
