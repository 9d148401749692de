/*
 * Mirrors player events into Compose state and moves to the next feed when playback fails.
 * Buffering is tracked from playback state changes, and reaching the ready state clears any
 * earlier error. On an error it plays the feed after the current index through playCandidate.
 * After the last feed it stops buffering and shows a final error.
 */
package app.player;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import com.zalvatia.focustv.ui.screens.DirectStreamScreenKt;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class StreamPlayerListener implements Player.Listener {
    public final List feeds;
    public final MutableIntState feedIndex;
    public final MutableState isBuffering;
    public final MutableState hasError;
    public final MutableState errorMessage;
    public final ExoPlayer player;

    public StreamPlayerListener(MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, List list, MutableIntState mutableIntState, ExoPlayer exoPlayer) {
        this.isBuffering = mutableState2;
        this.hasError = mutableState22;
        this.errorMessage = mutableState23;
        this.feeds = list;
        this.feedIndex = mutableIntState;
        this.player = exoPlayer;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        // In Player's constants 2 is the buffering state and 3 is the ready state, so isBuffering
        // is true only while the state is 2.
        Boolean bool = i == 2;
        this.isBuffering.setValue(bool);
        if (i == 3) {
            this.hasError.setValue(Boolean.FALSE);
            this.errorMessage.setValue(null);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        MutableIntState intState = (MutableIntState) this.feedIndex;
        int feedNumber = intState.getIntValue() + 1;
        List list = this.feeds;
        Log.w("DirectStreamScreen", "Player error on stream " + feedNumber + "/" + list.size() + ": " + playbackException.getMessage());
        // With 3 feeds at index 0, the log reads 1/3, and since 1 < 3 the message reads "Feed 1
        // failed. Switching to feed 2/3..." and index 1 is played. At index 2, 3 < 3 fails, so the
        // final error is set instead.
        if (intState.getIntValue() + 1 < list.size()) {
            int intValue = intState.getIntValue();
            MutableState mutableState2 = this.errorMessage;
            mutableState2.setValue("Feed " + (intState.getIntValue() + 1) + " failed. Switching to feed " + (intValue + 2) + "/" + list.size() + "...");
            DirectStreamScreenKt.playCandidate(this.feeds, this.player, this.hasError, this.isBuffering, this.errorMessage, this.feedIndex, intValue + 1);
            return;
        }
        this.isBuffering.setValue(Boolean.FALSE);
        this.hasError.setValue(Boolean.TRUE);
        this.errorMessage.setValue("All available feeds (Home, Away, National) failed to load.");
    }
}
