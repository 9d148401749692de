/*
 * Fills a LazyColumn with one entry per channel in $channels. It passes the scope the list size, a
 * key function, a second list-based function, and a content lambda. The content lambda captures
 * the current channel, favorites, items, selection callback, seed and context for each row.
 */
package app.player;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt$MobilePortraitContent$lambda$8$3$1$1$0$$inlined$itemsIndexed$default$3;

import java.util.List;
import java.util.Set;

public final class MobilePortraitLazyList implements fe.c_2 {
    public final Context $context;
    public final List<Channel> $items;
    public final Channel $channel;
    public final Set<String> $favorites;
    public final long $seed;
    /**
     * Drives the entry count and keys; $items is only passed through to the row content.
     */
    public final List<Channel> $channels;
    public final fe.c_2 $onChannelSelect;

    public MobilePortraitLazyList(List channels, Channel channel, Set favorites, List items, fe.c_2 onChannelSelect, long seed, Context context) {
        this.$channels = channels;
        this.$channel = channel;
        this.$favorites = favorites;
        this.$items = items;
        this.$onChannelSelect = onChannelSelect;
        this.$seed = seed;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object argument) {
        LazyListScope lazyListScope = (LazyListScope) argument;
        ge.k.f(lazyListScope, "$this$LazyColumn");
        List<Channel> list = this.$channels;
        // Variant 0 builds keys as code + "_" + index, so channel code "abc" at index 3 gets the
        // key "abc_3".
        MultiCaseFunction multiCaseFunction = new MultiCaseFunction(0);
        b2.a_2 itemKey = new b2.a_2(multiCaseFunction, 27, list);
        ListIndexInvoker listIndexInvoker = new ListIndexInvoker(4, list);
        // Every row receives the same captured values; only the index and the channel differ
        // between rows.
        VideoPlayerScreenKt$MobilePortraitContent$lambda$8$3$1$1$0$$inlined$itemsIndexed$default$3 itemContent = new VideoPlayerScreenKt$MobilePortraitContent$lambda$8$3$1$1$0$$inlined$itemsIndexed$default$3(list, this.$channel, this.$favorites, this.$items, this.$onChannelSelect, this.$seed, this.$context);
        // The count comes from list.size(), so an empty channel list adds no entries.
        lazyListScope.a(list.size(), itemKey, listIndexInvoker, new w1.d_2(2039820996, itemContent, true));
        return sd.a0_2.a;
    }
}
