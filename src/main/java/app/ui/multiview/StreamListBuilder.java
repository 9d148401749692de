/*
 * Fills a lazy list scope with one item per stream entry, the variant choosing between the column
 * and row item setups. Each branch builds a key provider and a content-type provider over the same
 * list, plus an item-content composable holding both callbacks and block, and registers them all
 * in one scope.a call with the list size. Both branches return unit.
 */
package app.ui.multiview;

import androidx.compose.foundation.lazy.LazyListScope;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt$StreamPickerAndLayoutPanel$lambda$4$0$1$0$5$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt$StreamPickerAndLayoutPanel$lambda$4$0$1$0$6$0$$inlined$items$default$4;

import java.util.List;

import sd.a0_2;

/**
 * Adds the streams as items to a LazyColumn (variant 0) or a LazyRow (any other variant).
 */
public final class StreamListBuilder implements fe.c_2 {
    /**
     * 0 selects the column setup; every other value, negatives included, selects the row setup.
     */
    public final int variant;
    /**
     * Read at invoke time; its size fixes the item count, so an empty list adds no items.
     */
    public final List streams;
    /**
     * Passed, with onLayoutChange and block, to the item-content composable of whichever branch
     * runs; invoke itself never calls any of them.
     */
    public final fe.c_2 onStreamClick;
    public final fe.c_2 onLayoutChange;
    public final fe.c_2 block;

    public StreamListBuilder(List streams, fe.c_2 onStreamClick, fe.c_2 onLayoutChange, fe.c_2 block, int variant) {
        this.variant = variant;
        this.streams = streams;
        this.onStreamClick = onStreamClick;
        this.onLayoutChange = onLayoutChange;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The argument must be a LazyListScope; any other type fails with ClassCastException
        // before either branch runs.
        LazyListScope scope = (LazyListScope) obj;
        switch (variant) {
            case 0:
                {
                    ge.k.f(scope, "$this$LazyColumn");
                    // The column setup uses ItemKeyLambda(2), b2.a_2 with 18 and c9.q0_2 with 21;
                    // the row setup uses 0, 19 and 22 in their place, so the two lists get keys
                    // and content types from separate variants.
                    ItemKeyLambda itemKey = new ItemKeyLambda(2);
                    List streams = this.streams;
                    int size = streams.size();
                    b2.a_2 keyForIndex = new b2.a_2(itemKey, 18, streams);
                    c9.q0_2 contentTypeForIndex = new c9.q0_2(21, streams);
                    MultiViewScreenKt$StreamPickerAndLayoutPanel$lambda$4$0$1$0$5$0$$inlined$items$default$4 itemContent = new MultiViewScreenKt$StreamPickerAndLayoutPanel$lambda$4$0$1$0$5$0$$inlined$items$default$4(streams,
                            this.onStreamClick, onLayoutChange, block);
                    // All size items are registered in a single call, with the item content
                    // wrapped in w1.d_2 with 802480018 and true, the same wrapping the row branch
                    // uses.
                    scope.a(size, keyForIndex, contentTypeForIndex, new w1.d_2(802480018, itemContent, true));
                    break;
                }
            default:
                {
                    ge.k.f(scope, "$this$LazyRow");
                    ItemKeyLambda itemKey = new ItemKeyLambda(0);
                    List streams = this.streams;
                    int size = streams.size();
                    b2.a_2 keyForIndex = new b2.a_2(itemKey, 19, streams);
                    c9.q0_2 contentTypeForIndex = new c9.q0_2(22, streams);
                    MultiViewScreenKt$StreamPickerAndLayoutPanel$lambda$4$0$1$0$6$0$$inlined$items$default$4 itemContent = new MultiViewScreenKt$StreamPickerAndLayoutPanel$lambda$4$0$1$0$6$0$$inlined$items$default$4(streams,
                            this.onStreamClick, onLayoutChange, block);
                    scope.a(size, keyForIndex, contentTypeForIndex, new w1.d_2(802480018, itemContent, true));
                    break;
                }
        }
        return a0_2.a;
    }
}
