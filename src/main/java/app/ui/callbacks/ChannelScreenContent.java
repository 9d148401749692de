/*
 * Routes a two-argument composable callback to one of four channel image composables by kind,
 * handing each the stored channel and context together with the composer and the changed flags.
 */
package app.ui.callbacks;

import android.content.Context;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.TvChannelSearchDialogKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

public final class ChannelScreenContent implements fe.e_2 {

    // selects which channel content is composed
    public final int kind;

    public final Channel channel;
    public final Context context;

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        int variant = this.kind;
        Context context = this.context;
        o1.l composer = (o1.l) composerArg;
        // changedArg must be an Integer; anything else fails this cast before any content is
        // chosen.
        int changed = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return TvChannelSearchDialogKt.channelLogo(this.channel, context, composer, changed);
            case 1:
                return VideoPlayerScreenKt.channelIconContent(this.channel, context, composer, changed);
            case 2:
                return VideoPlayerScreenKt.channelThumbnailContent(this.channel, context, composer, changed);
            // Every kind outside 0 to 2, negatives included, ends here.
            default:
                return VideoPlayerScreenKt.channelImageContent(this.channel, context, composer, changed);
        }
    }

    /**
     * kind is taken last, and the channel and context stay fixed for every later call on this
     * instance.
     */
    public ChannelScreenContent(Channel channel, Context context, int kind) {
        this.kind = kind;
        this.channel = channel;
        this.context = context;
    }
}
