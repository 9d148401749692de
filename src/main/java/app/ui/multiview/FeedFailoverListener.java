/*
 * Turns a Media3 player's callbacks into Compose state for one multi-view tile. Playback-state
 * changes rewrite a buffering flag. Each player error logs a warning and then either moves a
 * shared feed index one step along the feeds list or, at the end of the list, sets an exhausted
 * flag. The listener never changes the player's media itself; it only writes the MutableState
 * objects it was given.
 */
package app.ui.multiview;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import androidx.compose.runtime.MutableState;

import java.util.List;

// Tracks buffering and, on a playback error, moves on to the next feed until none are left.
public final class FeedFailoverListener implements Player.Listener {
    public final MutableState bufferingState;
    public final MultiViewTile tile;
    public final List feeds;
    /**
     * Holds a boxed Integer position into feeds, which onPlayerError both reads and writes.
     */
    public final MutableState feedIndex;
    public final MutableState feedsExhausted;

    public FeedFailoverListener(MutableState bufferingState, MultiViewTile tile, List feeds, MutableState feedIndex, MutableState feedsExhausted) {
        this.bufferingState = bufferingState;
        this.tile = tile;
        this.feeds = feeds;
        this.feedIndex = feedIndex;
        this.feedsExhausted = feedsExhausted;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 2 is Player.STATE_BUFFERING, so idle, ready and ended states all clear the flag.
        Boolean isBuffering = state == 2;
        this.bufferingState.setValue(isBuffering);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        Log.w(
            "FocuTV-Tile",
            "Stream failed for " + this.tile.title + " (" + error.getErrorCodeName() + "); advancing to next feed",
            error
        );
        MutableState feedIndex = this.feedIndex;
        // Example with three feeds: index 0 or 1 advances to 1 or 2. At index 2 the next value is
        // 3, which fails the bound check, so the index stays 2 and only the exhausted flag is set.
        int nextIndex = ((Number) feedIndex.getValue()).intValue() + 1;
        if (nextIndex < this.feeds.size()) {
            feedIndex.setValue(nextIndex);
        } else {
            this.feedsExhausted.setValue(Boolean.TRUE);
        }
    }
}
