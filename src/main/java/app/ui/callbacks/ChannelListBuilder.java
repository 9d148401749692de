/*
 * Fills a lazy list scope with channel items, and the variant picks the layout: variant 0 builds a
 * column from at most the first four channels, and any other variant builds a row from the whole
 * list. Each instance captures the channel list, one channel, a selection callback and a state,
 * and passes them on to every item's content. On invoke the receiver is cast to LazyListScope. A
 * key lambda, an item factory and the item content are then built over the same list and
 * registered through one items call.
 */
package app.ui.callbacks;

import androidx.compose.foundation.lazy.LazyListScope;

import base.Unit;

import collections.ListUtils;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$4$3$3$0$0$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$4$3$3$1$0$0$$inlined$items$default$4;

import composition.ComposableLambda;

import functions.Function1;

import gestures.SelectorLambda;

import intrinsics.Intrinsics;

import java.util.List;

import keys.ItemKeyLambda;

import runtime.State;

import text.Shape;

public final class ChannelListBuilder implements Function1 {
    /**
     * Chooses the branch in invoke: 0 builds the capped column and any other value builds the
     * uncapped row.
     */
    public final int variant;
    /**
     * Source list for the items; the column branch reads only its first four entries.
     */
    public final List channels;
    public final Channel channel;
    public final Function1 onChannelSelected;
    public final State selectedState;

    public ChannelListBuilder(List channels, Channel channel, Function1 onChannelSelected, State selectedState, int variant) {
        this.variant = variant;
        this.channels = channels;
        this.channel = channel;
        this.onChannelSelected = onChannelSelected;
        this.selectedState = selectedState;
    }

    @Override // functions.Function1
    public final Object invoke(Object receiver) {
        LazyListScope lazyListScope = (LazyListScope) receiver;
        switch (this.variant) {
            case 0: {
                Shape shape = ChannelSwitcherKt.switcherShape;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                Channel channel = this.channel;
                Function1 onChannelSelected = this.onChannelSelected;
                State state = this.selectedState;
                // Caps the column at four entries, so ten channels give four items and three
                // channels give all three. The key lambda, factory and content below all receive
                // this trimmed list, so their indices agree with the size passed to items.
                List list = ListUtils.take(this.channels, 4);
                SelectorLambda keySelector = new SelectorLambda(16);
                // The size is read from the trimmed list, not from channels, so items never asks
                // for an index past the fourth entry.
                int size = list.size();
                ItemKeyLambda itemKey = new ItemKeyLambda(keySelector, 4, list);
                ItemFactory itemFactory = new ItemFactory(3, list);
                ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$4$3$3$0$0$0$$inlined$items$default$4 itemContent = new ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$4$3$3$0$0$0$$inlined$items$default$4(list, channel, onChannelSelected, state);
                // The content is wrapped in a ComposableLambda. The same key number and content
                // shape are used in both branches; only the item content class and the list
                // differ.
                lazyListScope.items(size, itemKey, itemFactory, new ComposableLambda(802480018, itemContent, true));
                break;
            }
            default: {
                Shape shape = ChannelSwitcherKt.switcherShape;
                // Same check as the column branch, but the message names the LazyRow receiver.
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                Channel channel = this.channel;
                Function1 onChannelSelected = this.onChannelSelected;
                State state = this.selectedState;
                // The row shows every channel with no cap, so its item count equals
                // channels.size().
                List list = this.channels;
                SelectorLambda keySelector = new SelectorLambda(19);
                int size = list.size();
                ItemKeyLambda itemKey = new ItemKeyLambda(keySelector, 5, list);
                ItemFactory itemFactory = new ItemFactory(4, list);
                ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$4$3$3$1$0$0$$inlined$items$default$4 itemContent = new ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$4$3$3$1$0$0$$inlined$items$default$4(list, channel, onChannelSelected, state);
                lazyListScope.items(size, itemKey, itemFactory, new ComposableLambda(802480018, itemContent, true));
                break;
            }
        }
        // Returns Unit because Function1 must return a value; the work is done by the items
        // registration.
        return Unit.INSTANCE;
    }
}
