/*
 * Adds one row per element of a captured list to a LazyListScope, using a layout picked by an
 * integer kind. Every branch passes the same list, selected id and click callback to its row
 * lambda. The branches differ in whether a key adapter is supplied and in which content-type
 * factory is used. Kind 5 is the only one that adds a header item before the rows. Any kind that
 * is not 0 to 6, including a negative one, falls through to the last layout.
 */
package app.ui.callbacks;

import androidx.compose.foundation.lazy.LazyListScope;

import com.zalvatia.focustv.ui.components.ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$2$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$3$1$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt$SportsSubMenuContent$lambda$17$0$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt$MultiViewStreamSelectionModal$lambda$6$0$0$1$0$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt$MultiViewStreamSelectionModal$lambda$6$0$0$2$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt$SiteTabRow$lambda$0$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt$SportSubmenuRow$lambda$1$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt$MobilePortraitContent$lambda$8$3$1$0$0$$inlined$items$default$4;

import app.core.IdFunction;
import app.player.ListIndexInvoker;
import app.compose.ComposeLambdaWrapper;
import app.ui.handlers.ItemAdapter;
import app.ui.multiview.IdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ChannelRowContent implements Function1 {
    public final int kind;
    public final List $navChannels;
    public final String $selectedId;
    public final Function1 $onClickChannel;

    /**
     * The kind comes last in the argument list, after the list, selected id and callback that
     * every branch shares.
     */
    public ChannelRowContent(List list, String str, Function1 function1, int i) {
        this.kind = i;
        this.$navChannels = list;
        this.$selectedId = str;
        this.$onClickChannel = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The captured fields are copied into locals once, so each branch below reads the same
        // values.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 onClick = this.$onClickChannel;
        String selectedId = this.$selectedId;
        List list = this.$navChannels;
        LazyListScope scope = (LazyListScope) obj;
        // Kinds 0, 1, 3 and 6 give each row a key derived from its element. Kinds 2, 4 and 5, and
        // the default case, pass a null key, so the lazy list identifies rows by position instead.
        switch (kind) {
            case 0:
                {
                    // Stable keys let the list keep row state and focus attached to the same
                    // element when elements are inserted or reordered.
                    IdFunction idFunction = new IdFunction(18);
                    int size = list.size();
                    ItemAdapter keyAdapter = new ItemAdapter(idFunction, 1, list);
                    ItemFactory contentType = new ItemFactory(0, list);
                    ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$2$0$$inlined$items$default$4 content = new ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$2$0$$inlined$items$default$4(list,
                            selectedId, onClick);
                    // The item count, key adapter and content-type factory all read the same list,
                    // so a row's index lines up across all three.
                    scope.items(size, keyAdapter, contentType, new w1.d_2(802480018, content, true));
                    return unit;
                }
            case 1:
                {
                    IdFunction idFunction = new IdFunction(17);
                    int size = list.size();
                    ItemAdapter keyAdapter = new ItemAdapter(idFunction, 2, list);
                    ItemFactory contentType = new ItemFactory(1, list);
                    ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$3$1$0$$inlined$items$default$4 content = new ChannelSwitcherKt$ChannelSwitcher$lambda$34$2$3$1$0$$inlined$items$default$4(list,
                            selectedId, onClick);
                    scope.items(size, keyAdapter, contentType, new w1.d_2(802480018, content, true));
                    return unit;
                }
            // No key adapter is passed here, so rows are keyed by index. Moving an element shifts
            // the identity of every row after it.
            case 2:
                {
                    int size = list.size();
                    ItemFactory contentType = new ItemFactory(9, list);
                    NativeGameFinderContentKt$SportsSubMenuContent$lambda$17$0$0$$inlined$items$default$4 content = new NativeGameFinderContentKt$SportsSubMenuContent$lambda$17$0$0$$inlined$items$default$4(list,
                            selectedId, onClick);
                    scope.items(size, null, contentType, new w1.d_2(802480018, content, true));
                    return unit;
                }
            // Unlike kinds 0 and 1, the key function here is a d1.l4_2 rather than an IdFunction.
            // The adapter and factory codes also differ, so this branch does not share keys with
            // the others.
            case 3:
                {
                    d1.l4_2 keyFunction = new d1.l4_2(29);
                    int size = list.size();
                    ItemAdapter keyAdapter = new ItemAdapter(keyFunction, 15, list);
                    ItemFactory contentType = new ItemFactory(16, list);
                    MultiViewScreenKt$MultiViewStreamSelectionModal$lambda$6$0$0$1$0$0$$inlined$items$default$4 content = new MultiViewScreenKt$MultiViewStreamSelectionModal$lambda$6$0$0$1$0$0$$inlined$items$default$4(list,
                            selectedId, onClick);
                    scope.items(size, keyAdapter, contentType, new w1.d_2(802480018, content, true));
                    return unit;
                }
            // This has the same shape as kind 2, with index-based rows, but uses a different
            // content-type code and row lambda.
            case 4:
                {
                    int size = list.size();
                    ItemFactory contentType = new ItemFactory(18, list);
                    MultiViewScreenKt$MultiViewStreamSelectionModal$lambda$6$0$0$2$0$$inlined$items$default$4 content = new MultiViewScreenKt$MultiViewStreamSelectionModal$lambda$6$0$0$2$0$$inlined$items$default$4(list,
                            selectedId, onClick);
                    scope.items(size, null, contentType, new w1.d_2(802480018, content, true));
                    return unit;
                }
            // A header is added first, built from the selected id and the click callback, so it
            // sits above the rows. With three elements the scope ends up with one header item
            // followed by three rows.
            case 5:
                {
                    ComposeLambdaWrapper header = new ComposeLambdaWrapper(selectedId, 7, onClick);
                    scope.b(new w1.d_2(1754548323, header, true));
                    int size = list.size();
                    // Content types come from a ListIndexInvoker here rather than an ItemFactory.
                    // The default case does the same.
                    ListIndexInvoker contentType = new ListIndexInvoker(0, list);
                    SportsSitesScreenKt$SportSubmenuRow$lambda$1$0$$inlined$items$default$4 content = new SportsSitesScreenKt$SportSubmenuRow$lambda$1$0$$inlined$items$default$4(list,
                            selectedId, onClick);
                    scope.items(size, null, contentType, new w1.d_2(802480018, content, true));
                    return unit;
                }
            case 6:
                {
                    // A key adapter is built around an IdCallback, so rows are keyed by element as
                    // in kinds 0, 1 and 3.
                    IdCallback idCallback = new IdCallback(17);
                    int size = list.size();
                    ItemAdapter keyAdapter = new ItemAdapter(idCallback, 24, list);
                    ItemFactory contentType = new ItemFactory(29, list);
                    SportsSitesScreenKt$SiteTabRow$lambda$0$0$$inlined$items$default$4 content = new SportsSitesScreenKt$SiteTabRow$lambda$0$0$$inlined$items$default$4(list,
                            selectedId, onClick);
                    scope.items(size, keyAdapter, contentType, new w1.d_2(802480018, content, true));
                    return unit;
                }
            // This is reached for every kind outside 0 to 6.
            default:
                {
                    int size = list.size();
                    ListIndexInvoker contentType = new ListIndexInvoker(3, list);
                    VideoPlayerScreenKt$MobilePortraitContent$lambda$8$3$1$0$0$$inlined$items$default$4 content = new VideoPlayerScreenKt$MobilePortraitContent$lambda$8$3$1$0$0$$inlined$items$default$4(list,
                            selectedId, onClick);
                    scope.items(size, null, contentType, new w1.d_2(802480018, content, true));
                    return unit;
                }
        }
    }
}
