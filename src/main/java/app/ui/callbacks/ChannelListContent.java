/*
 * Adds rows to a lazy list when it is invoked with a LazyListScope, choosing between two sources
 * of items. If the channel collection is present, its items go through LazyListScope.c with a
 * ChannelKey and a content lambda. Otherwise the plain list is added with scope.items, together
 * with a key adapter, a content-type factory and a row lambda. Both paths capture the same
 * selected index, selection flag, select and long-press callbacks and list state, so each row can
 * draw its selection and react to input.
 */
package app.ui.callbacks;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import com.zalvatia.focustv.ui.components.ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$4$0$0$$inlined$itemsIndexed$default$3;

import app.compose.ComposeIdFunction;
import app.core.ChannelKey;
import app.ui.handlers.ItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ChannelListContent implements Function1 {
    public final e6.b_2 channels;
    public final List items;
    public final int selectedIndex;
    public final boolean isSelected;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final State listState;

    /**
     * The constructor takes the selected index first and the boolean last, in a different order
     * from the fields, so callers must pass arguments in this signature's order.
     */
    public ChannelListContent(int i, e6.b_2 coll, Function1 sel, Function1 lp, List l, State st, boolean b) {
        this.channels = coll;
        this.items = l;
        this.selectedIndex = i;
        this.isSelected = b;
        this.onSelect = sel;
        this.onLongPress = lp;
        this.listState = st;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object parent) {
        LazyListScope scope = (LazyListScope) parent;

        // A non-null collection wins over the list. Even on this path the plain list and list
        // state are still handed to the row lambda.
        if (this.channels != null) {
            // Items taken from the channel collection
            LazyListScope.c(
                scope,
                this.channels.c(),
                new ChannelKey(5, this.channels),
                new w1.d_2(-326728752, new ChannelSwitcherContentLambda(this.selectedIndex, this.channels, this.onSelect, this.onLongPress, this.items, this.listState, this.isSelected), true),
                4
            );
        } else {
            // Items taken from the plain list
            ComposeIdFunction idFunction = new ComposeIdFunction(1);
            // The item count is read once, when this lambda runs. For an empty list, zero rows are
            // added, but the call is still made.
            int size = this.items.size();
            // The same list backs the keys, the content types and the rows, so index i in each
            // refers to the same element.
            scope.items(
                size,
                new ItemAdapter(idFunction, 3, this.items),
                new ItemFactory(2, this.items),
                new w1.d_2(2039820996, new ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$4$0$0$$inlined$itemsIndexed$default$3(
                    this.items,
                    this.selectedIndex,
                    this.items,
                    this.isSelected,
                    this.onSelect,
                    this.onLongPress,
                    this.listState
                ), true)
            );
        }

        // The return value exists only to meet the Function1 contract.
        return Unit.INSTANCE;
    }
}
