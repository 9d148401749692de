/*
 * Captures seven values at construction. When invoked as a four-argument callback, it adds the
 * per-call list state, item position, composer and change flags to them and passes all eleven to
 * ChannelGridItem, returning its result.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;

import java.util.List;

import fe.c_2;
import fe.g_2;

import o1.x2_2;

public final class ChannelSwitcherContentLambda implements g_2 {
    public final e6.b_2 channel;
    public final int index;
    public final List items;
    public final boolean enabled;
    public final c_2 onSelect;
    public final c_2 onLongPress;
    public final x2_2 state;

    /**
     * The constructor takes index before channel, but ChannelGridItem receives channel first. Keep
     * call sites matched to this signature, not to the field order.
     */
    public ChannelSwitcherContentLambda(int index, e6.b_2 channel, c_2 onSelect, c_2 onLongPress, List items, x2_2 state, boolean enabled) {
        this.channel = channel;
        this.index = index;
        this.items = items;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.state = state;
    }

    @Override
    public final Object h(Object stateHolder, Object itemIndex, Object composer, Object changed) {
        g0.d_2 lazyState = (g0.d_2) stateHolder;
        int position = (Integer) itemIndex;
        o1.l c = (o1.l) composer;
        int flags = (Integer) changed;
        return ChannelSwitcherKt.ChannelGridItem(this.channel, this.index, this.items, this.enabled, this.onSelect, this.onLongPress, this.state, lazyState, position, c, flags);
    }
}
