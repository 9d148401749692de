/*
 * Toggles playback on the given player and copies the player's resulting isPlaying value into the
 * Compose state. Both variants behave the same way. With no player nothing is toggled and the
 * state is set to false.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PlayPauseAction implements Function0 {
    public final MutableState isPlaying;
    public final ExoPlayer player;
    public final int variant;

    public PlayPauseAction(ExoPlayer exoPlayer, MutableState mutableState2, int i) {
        this.variant = i;
        this.player = exoPlayer;
        this.isPlaying = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = false;
        switch (this.variant) {
            case 0:
                Player player = this.player;
                // A playing player is paused and any other player is started, so repeated calls
                // alternate.
                if (player != null && player.isPlaying()) {
                    player.pause();
                } else if (player != null) {
                    player.play();
                }
                // The state is read back from the player after the call instead of being inverted,
                // so it shows what the player reports at that moment.
                Boolean valueOf = player != null ? Boolean.valueOf(player.isPlaying()) : false;
                this.isPlaying.setValue(valueOf);
                return Unit.INSTANCE;
            default:
                Player player2 = this.player;
                if (player2 != null && player2.isPlaying()) {
                    player2.pause();
                } else if (player2 != null) {
                    player2.play();
                }
                if (player2 != null) {
                    z = Boolean.valueOf(player2.isPlaying());
                }
                this.isPlaying.setValue(z);
                return Unit.INSTANCE;
        }
    }
}
