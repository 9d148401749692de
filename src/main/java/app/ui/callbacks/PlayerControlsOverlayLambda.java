package app.ui.callbacks;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.PlayerControlsOverlayKt;

import app.update2.DecoderMode;

/**
 * Holds every argument for PlayerControlsOverlay so the overlay can be composed again with the
 * same values. Many of the fields share the type fe.a_2, so a swapped constructor or call argument
 * still compiles but wires the wrong click handler.
 */
public final class PlayerControlsOverlayLambda implements fe.e_2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;
    public final Channel $channel;
    public final boolean $isFullscreen;
    public final boolean $isLocked;
    public final boolean $isMuted;
    public final boolean $isPlaying;
    public final fe.a_2 $onBackClick;
    public final fe.a_2 $onCastClick;
    public final fe.a_2 $onDecoderClick;
    public final fe.a_2 $onFavoriteClick;
    public final fe.a_2 $onFullscreenToggle;
    public final fe.a_2 $onInfoClick;
    public final fe.a_2 $onInfoClick2;
    public final fe.a_2 $onNextChannel;
    public final fe.a_2 $onPreviousChannel;
    public final fe.a_2 $onQualityClick;
    public final fe.a_2 $onSettingsClick;
    public final fe.a_2 $onShareClick;
    public final fe.a_2 $onShareClick2;
    public final fe.a_2 $onVolumeClick;
    public final int $selectedQuality;
    public final boolean $showControls;
    public final DecoderMode $state;
    public final d2.t_2 $timeline;

    /**
     * Parameters are stored one to one. The order of the call below must stay the same as this
     * list, because same-typed handlers are only told apart by position.
     */
    public PlayerControlsOverlayLambda(Channel channel, boolean isPlaying, boolean showControls, boolean isFullscreen, boolean isMuted, fe.a_2 onBackClick, fe.a_2 onSettingsClick, fe.a_2 onDecoderClick, fe.a_2 onQualityClick, int selectedQuality, fe.a_2 onVolumeClick, fe.a_2 onCastClick, fe.a_2 onFavoriteClick, fe.a_2 onPreviousChannel, fe.a_2 onNextChannel, fe.a_2 onInfoClick2, boolean isLocked, d2.t_2 timeline, fe.a_2 onShareClick2, fe.a_2 onFullscreenToggle, fe.a_2 onShareClick, DecoderMode state, fe.a_2 onInfoClick, int changed, int changed1, int changed2, int changed3) {
        this.$channel = channel;
        this.$isPlaying = isPlaying;
        this.$showControls = showControls;
        this.$isFullscreen = isFullscreen;
        this.$isMuted = isMuted;
        this.$onBackClick = onBackClick;
        this.$onSettingsClick = onSettingsClick;
        this.$onDecoderClick = onDecoderClick;
        this.$onQualityClick = onQualityClick;
        this.$selectedQuality = selectedQuality;
        this.$onVolumeClick = onVolumeClick;
        this.$onCastClick = onCastClick;
        this.$onFavoriteClick = onFavoriteClick;
        this.$onPreviousChannel = onPreviousChannel;
        this.$onNextChannel = onNextChannel;
        this.$onInfoClick2 = onInfoClick2;
        this.$isLocked = isLocked;
        this.$timeline = timeline;
        this.$onShareClick2 = onShareClick2;
        this.$onFullscreenToggle = onFullscreenToggle;
        this.$state = state;
        this.$onShareClick = onShareClick;
        this.$onInfoClick = onInfoClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$changed3 = changed3;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        o1.l composer = (o1.l) p1;
        ((Integer) p2).intValue();
        // Only the first flag word gets bit 0 set. The local names are shifted by one: field
        // $$changed1 feeds local $$changed2, field $$changed2 feeds local $$changed3, and field
        // $$changed3 is passed raw as the last argument.
        int $$changed1 = o1.p_2.p($$changed | 1);
        int $$changed2 = o1.p_2.p(this.$$changed1);
        int $$changed3 = o1.p_2.p(this.$$changed2);
        PlayerControlsOverlayKt.PlayerControlsOverlay(
                this.$channel,
                this.$isPlaying,
                this.$showControls,
                this.$isFullscreen,
                this.$isMuted,
                this.$onBackClick,
                this.$onSettingsClick,
                this.$onDecoderClick,
                this.$onQualityClick,
                this.$selectedQuality,
                this.$onVolumeClick,
                this.$onCastClick,
                this.$onFavoriteClick,
                this.$onPreviousChannel,
                this.$onNextChannel,
                this.$onInfoClick2,
                this.$isLocked,
                this.$timeline,
                this.$onShareClick2,
                this.$onFullscreenToggle,
                this.$onShareClick,
                this.$state,
                this.$onInfoClick,
                composer,
                $$changed1,
                $$changed2,
                $$changed3,
                this.$$changed3);

        return sd.a0_2.a;
    }
}
