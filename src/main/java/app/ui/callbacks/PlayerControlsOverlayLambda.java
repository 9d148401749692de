/*
 * Replays one call to PlayerControlsOverlay. The constructor captures twenty-three arguments plus
 * four flag words. invoke, given a composer and an Integer that it discards, forwards the captured
 * values in constructor order. Three flag words are rewritten with updateChangedFlags before the
 * call, and the fourth is passed as stored.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.PlayerControlsOverlayKt;

import app.update2.DecoderMode;

/**
 * Holds every argument for PlayerControlsOverlay so the overlay can be composed again with the
 * same values. Many of the fields share the type kotlin.jvm.functions.Function0, so a swapped constructor or call argument
 * still compiles but wires the wrong click handler.
 */
public final class PlayerControlsOverlayLambda implements kotlin.jvm.functions.Function2 {
    /**
     * First flag word; invoke sets its bit 0 before passing it through updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Second and third flag words go through updateChangedFlags without any bit change.
     */
    public final int $$changed1;
    public final int $$changed2;
    /**
     * Fourth flag word, forwarded untouched as the last argument.
     */
    public final int $$changed3;
    public final Channel $channel;
    public final boolean $isFullscreen;
    public final boolean $isLocked;
    public final boolean $isMuted;
    public final boolean $isPlaying;
    public final kotlin.jvm.functions.Function0 $onBackClick;
    public final kotlin.jvm.functions.Function0 $onCastClick;
    public final kotlin.jvm.functions.Function0 $onDecoderClick;
    public final kotlin.jvm.functions.Function0 $onFavoriteClick;
    public final kotlin.jvm.functions.Function0 $onFullscreenToggle;
    public final kotlin.jvm.functions.Function0 $onInfoClick;
    public final kotlin.jvm.functions.Function0 $onInfoClick2;
    public final kotlin.jvm.functions.Function0 $onNextChannel;
    public final kotlin.jvm.functions.Function0 $onPreviousChannel;
    public final kotlin.jvm.functions.Function0 $onQualityClick;
    public final kotlin.jvm.functions.Function0 $onSettingsClick;
    public final kotlin.jvm.functions.Function0 $onShareClick;
    public final kotlin.jvm.functions.Function0 $onShareClick2;
    public final kotlin.jvm.functions.Function0 $onVolumeClick;
    public final int $selectedQuality;
    public final boolean $showControls;
    public final DecoderMode $state;
    public final androidx.compose.ui.Modifier $timeline;

    /**
     * Parameters come in the same order as the arguments of the overlay call in invoke, not in
     * field declaration order. When adding a parameter, place it at the same position in the
     * constructor, the field assignments and the call.
     */
    public PlayerControlsOverlayLambda(Channel channel, boolean isPlaying, boolean showControls, boolean isFullscreen, boolean isMuted, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onSettingsClick, kotlin.jvm.functions.Function0 onDecoderClick, kotlin.jvm.functions.Function0 onQualityClick, int selectedQuality, kotlin.jvm.functions.Function0 onVolumeClick, kotlin.jvm.functions.Function0 onCastClick, kotlin.jvm.functions.Function0 onFavoriteClick, kotlin.jvm.functions.Function0 onPreviousChannel, kotlin.jvm.functions.Function0 onNextChannel, kotlin.jvm.functions.Function0 onInfoClick2, boolean isLocked, androidx.compose.ui.Modifier timeline, kotlin.jvm.functions.Function0 onShareClick2, kotlin.jvm.functions.Function0 onFullscreenToggle, kotlin.jvm.functions.Function0 onShareClick, DecoderMode state, kotlin.jvm.functions.Function0 onInfoClick, int changed, int changed1, int changed2, int changed3) {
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

    /**
     * p1 must be a Composer. p2 is unboxed and discarded, so a null p2 throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        // The locals are shifted by one against the fields: local $$changed1 comes from field
        // $$changed, local $$changed2 from field $$changed1, and local $$changed3 from field
        // $$changed2, while field $$changed3 goes last unchanged. Only the first gets bit 0 set,
        // so a stored 4 enters updateChangedFlags as 5.
        int $$changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int $$changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int $$changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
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

        // Returns Unit regardless of what the overlay call does.
        return kotlin.Unit.INSTANCE;
    }
}
