/*
 * Fills a LazyColumn with one entry per element of items, drawing each entry through the indexed
 * item lambda from VideoPlayerScreenKt, which also receives timeFormat and timestamp.
 */
package app.player;

import androidx.compose.foundation.lazy.LazyListScope;

import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt$MobilePortraitContent$lambda$8$3$3$0$$inlined$itemsIndexed$default$3;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ChannelListContent implements fe.c_2 {
    public final List items;
    public final SimpleDateFormat timeFormat;
    public final long timestamp;

    public ChannelListContent(List items, SimpleDateFormat timeFormat, long timestamp) {
        this.items = items;
        this.timeFormat = timeFormat;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object scope) {
        LazyListScope LazyColumn = (LazyListScope) scope;
        ge.k.f(LazyColumn, "$this$LazyColumn");
        List list = this.items;
        ListIndexInvoker listIndexInvoker = new ListIndexInvoker(5, list);
        w1.d_2 composableLambda = new w1.d_2(2039820996, new VideoPlayerScreenKt$MobilePortraitContent$lambda$8$3$3$0$$inlined$itemsIndexed$default$3(list, this.timeFormat, this.timestamp), true);
        // The entry count is list.size() at this moment, so an empty list registers no entries;
        // the same list object goes to ListIndexInvoker and to the item lambda.
        LazyColumn.a(list.size(), null, listIndexInvoker, composableLambda);
        return Unit.INSTANCE;
    }
}
