/*
 * Binds a Channel to one of four composable calls so it can be passed as a function of composer
 * and changed flags. kind picks the call once, at construction. Each invoke forwards the channel,
 * the composer and the int value of the second argument.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.ChannelCardKt;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.components.PlayerControlsOverlayKt;

import kotlin.jvm.functions.Function2;

public final class ChannelComposable implements Function2 {

    public final int kind;

    public final Channel channel;

    public ChannelComposable(Channel channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and 2 each have their own call. Any other value, negative ones included,
        // falls through to ChannelLogo.
        switch (this.kind) {
            case 0:
                return ChannelCardKt.recomposeChannelCard(this.channel, (Composer) obj, ((Number) obj2).intValue());
            case 1:
                return NativeGameFinderContentKt.channelStatusRow(this.channel, (Composer) obj, ((Number) obj2).intValue());
            case 2:
                return NativeGameFinderContentKt.tuneToChannelRow(this.channel, (Composer) obj, ((Number) obj2).intValue());
            default:
                return PlayerControlsOverlayKt.ChannelLogo(this.channel, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
