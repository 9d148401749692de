/*
 * Binds a channel and a selection callback into a no-argument action for click handlers; kind, set
 * at construction, decides what the callback receives.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelSelectAction2 implements Function0 {
    public ChannelSelectAction2(Function1 onChannelSelect, Channel channel, int $r8$classId) {
        this.kind = $r8$classId;
        this.onSelect = onChannelSelect;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Channel channel = this.channel;
        Function1 function1 = this.onSelect;
        // Only kind 1 hands over the Channel object; kind 0, 2, 3 and any other value pass
        // channel.getCode(). Kind 0 alone checks onSelect for null and then just returns Unit.
        switch (i) {
            case 0:
                if (function1 != null) {
                    function1.invoke(channel.getCode());
                }
                return unit;
            case 1:
                function1.invoke(channel);
                return unit;
            case 2:
                function1.invoke(channel.getCode());
                return unit;
            case 3:
                function1.invoke(channel.getCode());
                return unit;
            default:
                function1.invoke(channel.getCode());
                return unit;
        }
    }

    /**
     * kind, channel and onSelect are fixed by the constructor; invoke reads them and changes
     * nothing.
     */
    public final int kind;
    public final Channel channel;
    public final Function1 onSelect;
}
