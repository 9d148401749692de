/*
 * Holds a channel, its three display flags, an action and an index. When invoked with a composer,
 * it draws ChannelItem for them and returns Unit.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChannelSwitcherLambda implements Function2 {
    public final Channel channel;
    public final boolean isFocused;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function0 onAction;
    public final int index;

    public ChannelSwitcherLambda(Channel channel, boolean isFocused, boolean isEnabled, boolean isVisible, Function0 onAction, int index) {
        this.channel = channel;
        this.isFocused = isFocused;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Arguments keep the constructor order, with the composer inserted just before the stored
        // index.
        ChannelSwitcherKt.ChannelItem(this.channel, this.isFocused, this.isEnabled, this.isVisible, this.onAction, c, this.index);
        return kotlin.Unit.INSTANCE;
    }
}
