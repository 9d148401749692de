/*
 * Coroutine body that turns text tracks on or off on an ExoPlayer to match the subtitle flag in a
 * Compose state. It runs to completion without suspending, rebuilding the player's current track
 * selection parameters with only the text-track flag changed. create makes a fresh copy for each
 * launch that shares the same player and state, and invoke runs that copy at once.
 */
package app.player;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

public final class TrackSubtitleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    
    public final ExoPlayer player;
    
    public final androidx.compose.runtime.MutableState subtitleState;
    
    public TrackSubtitleCoroutine(ExoPlayer $player, androidx.compose.runtime.MutableState $subtitleState, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.player = $player;
        this.subtitleState = $subtitleState;
    }
    
    @java.lang.Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation $completion) {
        // Each launch gets its own instance, with the same player and subtitle state references.
        return new TrackSubtitleCoroutine(this.player, this.subtitleState, $completion);
    }
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        // The scope argument is not stored; it is only cast and passed to create before the body
        // runs.
        return ((TrackSubtitleCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    
    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        Object soFar = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown here before any player work.
        kotlin.ResultKt.throwOnFailure(result);
        // With no player there is nothing to update, and the body just completes with Unit.
        if (this.player != null) {
            // Starting from the current parameters keeps every other track preference the player
            // already has.
            TrackSelectionParameters.Builder builder = this.player.getTrackSelectionParameters().buildUpon();
            // Track type 3 is text, so this switches subtitles on or off
            TrackSelectionParameters subTitlesDisabled =
                    builder.setTrackTypeDisabled(3, !VideoPlayerScreenKt.isSubtitleOn(this.subtitleState)).build();
            // Throws NullPointerException if build() returned null, instead of handing null to the
            // player.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subTitlesDisabled, "build(...)");
            this.player.setTrackSelectionParameters(subTitlesDisabled);
        }
        return kotlin.Unit.INSTANCE;
    }
}
