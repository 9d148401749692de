package app.player;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

/**
 * Applies subtitleState to the player once. It never suspends.
 */
public final class TrackSubtitleCoroutine extends lambdas.SuspendLambda implements functions.Function2 {
    
    public final ExoPlayer player;
    
    public final state.MutableState2 subtitleState;
    
    public TrackSubtitleCoroutine(ExoPlayer $player, state.MutableState2 $subtitleState, coroutine.context.Continuation $completion) {
        super(2, $completion);
        this.player = $player;
        this.subtitleState = $subtitleState;
    }
    
    @java.lang.Override
    public final coroutine.context.Continuation create(java.lang.Object value, coroutine.context.Continuation $completion) {
        return new TrackSubtitleCoroutine(this.player, this.subtitleState, $completion);
    }
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((TrackSubtitleCoroutine) this.create((coroutines.CoroutineScope) scope, (coroutine.context.Continuation) completion)).invokeSuspend(lang.Unit.INSTANCE);
    }
    
    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        Object soFar = suspension.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when the resumed result carries a failure.
        results.CoroutineUtils.throwOnFailure(result);
        if (this.player != null) {
            // Building from the current parameters keeps every other selection; only the
            // text-track flag changes. Subtitles on means the type is not disabled. With no player
            // nothing happens.
            TrackSelectionParameters.Builder builder = this.player.getTrackSelectionParameters().buildUpon();
            // Track type 3 is text, so this switches subtitles on or off
            TrackSelectionParameters subTitlesDisabled =
                    builder.setTrackTypeDisabled(3, !VideoPlayerScreenKt.isSubtitleOn(this.subtitleState)).build();
            intrinsics.Intrinsics.checkNotNullExpressionValue(subTitlesDisabled, "build(...)");
            this.player.setTrackSelectionParameters(subTitlesDisabled);
        }
        return lang.Unit.INSTANCE;
    }
}
