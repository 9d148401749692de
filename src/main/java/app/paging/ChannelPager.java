/*
 * Splits a fixed in-memory channel list into pages for a paging loader. The load key is a
 * zero-based page index, with null meaning page 0, and each result carries the previous and next
 * page indexes, which are null at either end.
 */
package app.paging;

import app.compose.Gate;
import app.loading.LoadParams;
import app.loading.LoadResult;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelPager {
    public final Gate gate;
    public final List allChannels;

    public ChannelPager(List list) {
        Intrinsics.checkNotNullParameter(list, "allChannels");
        this.gate = new Gate(1);
        this.allChannels = list;
    }

    public final LoadResult paginate(LoadParams loadParams) {
        Object key = loadParams.key();
        int i = key != null ? (Integer) key : 0;
        int i2 = loadParams.pageSize;
        int i3 = i * i2;
        List list = this.allChannels;
        if (i3 >= list.size()) {
            return new LoadResult(EmptyList.INSTANCE, i == 0 ? null : Integer.valueOf(i - 1), null);
        }
        // With 25 channels and page size 10, key 2 gives offset 20, items 20 to 24, previous key 1
        // and next key null.
        int min = Math.min(i2 + i3, list.size());
        return new LoadResult(list.subList(i3, min), i == 0 ? null : Integer.valueOf(i - 1), min == list.size() ? null : Integer.valueOf(i + 1));
    }
}
