package app.player;

import android.util.Log;

import app.sports.ui.DeviceCommandSender;
import app.sports.VideoPlayerViewModel;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import java.util.List;

import o1.x2_2;

/**
 * Reports the loading state, then either stops playback or restores the channel at the stored index.
 */
public final class PlaybackStopCoroutine extends yd.i_2 implements fe.e_2 {
    public final List<Channel> $channels;
    public final o1.y0_2 $channelSource$delegate;
    public final o1.z0_2 $loadingState;
    public final fe.c_2 $onLoadingChanged;
    public final o1.z0_2 $panelVisible$delegate;
    public final o1.z0_2 $selectedChannel;
    public final VideoPlayerViewModel $viewModel;

    public PlaybackStopCoroutine(fe.c_2 onLoadingChanged, VideoPlayerViewModel viewModel, List channels, o1.z0_2 loadingState, o1.z0_2 selectedChannel, o1.z0_2 panelVisible, o1.y0_2 channelSource, wd.c_2 continuation) {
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
    public final wd.c_2 r(Object value, wd.c_2 continuation) {
        return new PlaybackStopCoroutine(this.$onLoadingChanged, this.$viewModel, this.$channels, this.$loadingState, this.$selectedChannel, this.$panelVisible$delegate, this.$channelSource$delegate, continuation);
    }

    @Override
    public final Object j(Object first, Object second) {
        // Each call builds a fresh copy through r and runs it, so no state carries over between
        // runs.
        PlaybackStopCoroutine playbackStopCoroutine = (PlaybackStopCoroutine) r((re.y_2) first, (wd.c_2) second);
        sd.a0_2 unit = sd.a0_2.a;
        playbackStopCoroutine.t(unit);
        return unit;
    }

    /**
     * This body has no suspension point, so it always completes in one pass.
     */
    @Override
    public final Object t(Object result) {
        xd.a_2 coroutineSingletons = xd.a_2.COROUTINE_SUSPENDED;
        od.d_2.I(result);
        x2_2 loadingState = this.$loadingState;
        fe.c_2 onLoadingChanged = this.$onLoadingChanged;
        // The callback is optional; it receives the loading flag before any playback state is
        // touched.
        if (onLoadingChanged != null) {
            onLoadingChanged.invoke(((Boolean) loadingState.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE);
        }
        // While loading is true, the stream load, keep-alive and realtime channel are all shut
        // down and the selection is cleared.
        if (((Boolean) loadingState.getValue()).booleanValue()) {
            VideoPlayerViewModel videoPlayerViewModel = this.$viewModel;
            videoPlayerViewModel.getClass();
            Log.d("VideoPlayerViewModel", "stopPlayback: stopping stream load, keep-alive and realtime");
            re.h1_2 streamLoadJob = videoPlayerViewModel.streamLoadJob;
            if (streamLoadJob != null) {
                streamLoadJob.c(null);
            }
            // Each field is cleared even if it was already null, so no finished job is held onto.
            videoPlayerViewModel.streamLoadJob = null;
            re.h1_2 keepAliveJob = videoPlayerViewModel.keepAliveJob;
            if (keepAliveJob != null) {
                keepAliveJob.c(null);
            }
            videoPlayerViewModel.keepAliveJob = null;
            String realtimeChannel = videoPlayerViewModel.realtimeChannel;
            // A stop is sent only when a realtime channel name is held; clearing it afterwards
            // prevents a second stop.
            if (realtimeChannel != null) {
                DeviceCommandSender.stop(videoPlayerViewModel.realtimeClient, realtimeChannel);
            }
            videoPlayerViewModel.realtimeChannel = null;
            videoPlayerViewModel.currentStream = null;
            videoPlayerViewModel.streams = td.r_2.m;
            // -1 marks that no stream is current.
            videoPlayerViewModel.streamIndex = -1;
            videoPlayerViewModel.isStreaming = false;
            this.$selectedChannel.setValue(null);
        } else if (VideoPlayerScreenKt.isPanelVisible(this.$panelVisible$delegate)) {
            Channel channel = (Channel) td.m_2.V(((o1.f1_2) this.$channelSource$delegate).e(), this.$channels);
            // Only a non-null result replaces the selection; otherwise the current selection is
            // left alone.
            if (channel != null) {
                this.$selectedChannel.setValue(channel);
            }
        }
        return sd.a0_2.a;
    }
}
