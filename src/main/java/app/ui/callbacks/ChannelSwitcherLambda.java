package app.ui.callbacks;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;

import fe.a_2;
import fe.e_2;

/**
 * Composable body for one channel switcher item. All six captured fields pass through unchanged to
 * ChannelSwitcherItem, with the composer before index.
 */
public final class ChannelSwitcherLambda implements e_2 {
    public final Channel channel;
    public final boolean isFocused;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final a_2 onAction;
    public final int index;

    public ChannelSwitcherLambda(Channel channel, boolean isFocused, boolean isEnabled, boolean isVisible, a_2 onAction, int index) {
        this.channel = channel;
        this.isFocused = isFocused;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public final Object j(Object composer, Object changed) {
        o1.l c = (o1.l) composer;
        ((Integer) changed).getClass();
        ChannelSwitcherKt.ChannelSwitcherItem(this.channel, this.isFocused, this.isEnabled, this.isVisible, this.onAction, c, this.index);
        return sd.a0_2.a;
    }
}
