/*
 * Passes the stored Context and four call arguments to a channel-item builder in
 * VideoPlayerScreenKt: type 0 uses primaryChannelItem, and any other value uses
 * secondaryChannelItem.
 */
package app.player;

import android.content.Context;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import fe.g_2;

public final class VideoPlayerLambda implements g_2 {
    public final int type;
    public final Context context;

    public VideoPlayerLambda(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.type) {
            case 0:
                return VideoPlayerScreenKt.primaryChannelItem(this.context, (t.l) obj, (Channel) obj2, (o1.l) obj3, ((Integer) obj4).intValue());
            default:
                return VideoPlayerScreenKt.secondaryChannelItem(this.context, (t.l) obj, (Channel) obj2, (o1.l) obj3, ((Integer) obj4).intValue());
        }
    }
}
