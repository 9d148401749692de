/*
 * Each launch gets a fresh instance from create, and invoke runs its body straight through. The
 * body never returns COROUTINE_SUSPENDED. It reports the loading flag to the optional listener.
 * When loading is true, it cancels the view model's stream and keep-alive jobs, stops any realtime
 * channel, resets the stream fields and clears the selection. When loading is false and the panel
 * is visible, it reselects the channel at the stored index.
 */
package app.player;

import android.util.Log;

import app.sports.ui.DeviceCommandSender;
import app.sports.VideoPlayerViewModel;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import java.util.List;

import androidx.compose.runtime.State;

/**
 * Reports the loading state, then either stops playback or restores the channel at the stored index.
 */
public final class PlaybackStopCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List<Channel> $channels;
    public final androidx.compose.runtime.MutableIntState $channelSource$delegate;
    public final androidx.compose.runtime.MutableState $loadingState;
    public final kotlin.jvm.functions.Function1 $onLoadingChanged;
    public final androidx.compose.runtime.MutableState $panelVisible$delegate;
    public final androidx.compose.runtime.MutableState $selectedChannel;
    public final VideoPlayerViewModel $viewModel;

    public PlaybackStopCoroutine(kotlin.jvm.functions.Function1 onLoadingChanged, VideoPlayerViewModel viewModel, List channels, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState selectedChannel, androidx.compose.runtime.MutableState panelVisible, androidx.compose.runtime.MutableIntState channelSource, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.$onLoadingChanged = onLoadingChanged;
        this.$viewModel = viewModel;
        this.$channels = channels;
        this.$loadingState = loadingState;
        this.$selectedChannel = selectedChannel;
        this.$panelVisible$delegate = panelVisible;
        this.$channelSource$delegate = channelSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the captured states and the new continuation are
        // carried over.
        return new PlaybackStopCoroutine(this.$onLoadingChanged, this.$viewModel, this.$channels, this.$loadingState, this.$selectedChannel, this.$panelVisible$delegate, this.$channelSource$delegate, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The fresh instance is used, so this instance's fields are never modified by a run.
        PlaybackStopCoroutine playbackStopCoroutine = (PlaybackStopCoroutine) create((kotlinx.coroutines.CoroutineScope) first, (kotlin.coroutines.Continuation) second);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        playbackStopCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows an exception if the resume result is a failure.
        kotlin.ResultKt.throwOnFailure(result);
        androidx.compose.runtime.State loadingState = this.$loadingState;
        kotlin.jvm.functions.Function1 onLoadingChanged = this.$onLoadingChanged;
        if (onLoadingChanged != null) {
            // The loading value is read again below, so the listener and the branch can see
            // different values if the state changes in between.
            onLoadingChanged.invoke(((Boolean) loadingState.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE);
        }
        if (((Boolean) loadingState.getValue()).booleanValue()) {
            VideoPlayerViewModel videoPlayerViewModel = this.$viewModel;
            videoPlayerViewModel.getClass();
            Log.d("VideoPlayerViewModel", "stopPlayback: stopping stream load, keep-alive and realtime");
            // Each job is cancelled and its field set to null, so a second stop finds nothing to
            // cancel.
            kotlinx.coroutines.Job streamLoadJob = videoPlayerViewModel.streamLoadJob;
            if (streamLoadJob != null) {
                streamLoadJob.cancel((java.util.concurrent.CancellationException) null);
            }
            videoPlayerViewModel.streamLoadJob = null;
            kotlinx.coroutines.Job keepAliveJob = videoPlayerViewModel.keepAliveJob;
            if (keepAliveJob != null) {
                keepAliveJob.cancel((java.util.concurrent.CancellationException) null);
            }
            videoPlayerViewModel.keepAliveJob = null;
            String realtimeChannel = videoPlayerViewModel.realtimeChannel;
            if (realtimeChannel != null) {
                // The realtime channel is stopped only when one is recorded, and the field is then
                // cleared in any case.
                DeviceCommandSender.stop(videoPlayerViewModel.realtimeClient, realtimeChannel);
            }
            videoPlayerViewModel.realtimeChannel = null;
            videoPlayerViewModel.currentStream = null;
            videoPlayerViewModel.streams = kotlin.collections.CollectionsKt.emptyList();
            // The index is set to -1 together with the empty list, so it no longer points into any
            // list.
            videoPlayerViewModel.streamIndex = -1;
            videoPlayerViewModel.isStreaming = false;
            // The selection is cleared only in the stop branch.
            this.$selectedChannel.setValue(null);
        } else if (VideoPlayerScreenKt.isPanelVisible(this.$panelVisible$delegate)) {
            // getOrNull returns null for an index outside the list, such as -1 or one at or past
            // the size, so a stale index leaves the selection unchanged.
            Channel channel = (Channel) kotlin.collections.CollectionsKt.getOrNull(this.$channels, ((androidx.compose.runtime.MutableIntState) this.$channelSource$delegate).getIntValue());
            if (channel != null) {
                this.$selectedChannel.setValue(channel);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
