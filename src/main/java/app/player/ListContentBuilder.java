/*
 * Fills a lazy grid or lazy column with one entry per list item, handing each entry the item list
 * and the click callback. The variant chooses the scope type and which key, content-type and
 * item-content objects are built. Variant 0 works on a grid scope and variants 1 and 2 on list
 * scopes with key objects. Any other value uses a list scope without keys and adds a placeholder
 * row when the list is empty. The builder runs as the scope's content lambda, so it only registers
 * items, and the scope composes the rows later.
 */
package app.player;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;

import checks.Intrinsics;

import com.zalvatia.focustv.feature.stream.presentation.player.ComposableSingletons$QuickAccessOverlayKt;
import com.zalvatia.focustv.feature.stream.presentation.player.QuickAccessOverlayKt$QuickAccessOverlay$lambda$12$0$1$0$3$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.screens.GameFinderScreenKt$GameFinderScreen$lambda$7$1$1$0$1$0$0$$inlined$items$default$5;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt$SportsSitesScreen$lambda$5$0$10$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt$SportsSitesScreen$lambda$5$0$8$0$$inlined$items$default$4;

import composable.ComposableLambdaImpl;

import content.GridContentType;

import functions.Function1;

import java.util.List;
import java.util.Set;

import keys.ItemKeySelector;

import lazylist.IndexedKey;

import stdlib.Unit;

public final class ListContentBuilder implements Function1 {
    /**
     * Picks the branch in invoke; values other than 0, 1 and 2 take the keyless default branch.
     */
    public final int variant;
    /**
     * Item source for every branch; its size when invoke runs fixes how many entries are
     * registered.
     */
    public final List items;
    /**
     * Handed, together with items, to the item-content object of each branch.
     */
    public final Function1 onItemClick;

    public ListContentBuilder(List list, Function1 function1, int i) {
        this.variant = i;
        this.items = list;
        this.onItemClick = function1;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 onItemClick = this.onItemClick;
        List items = this.items;
        switch (i) {
            case 0: {
                LazyGridIntervalContent lazyGridIntervalContent = (LazyGridIntervalContent) obj;
                // checkNotNullParameter throws if the scope is null, before any item is added.
                Intrinsics.checkNotNullParameter(lazyGridIntervalContent, "$this$LazyVerticalGrid");
                ItemKeySelector keySelector = new ItemKeySelector(14);
                // The count is read once here, so a list of 4 items registers exactly 4 cells, and
                // later changes appear only when this builder runs again.
                int size = items.size();
                // The key, content-type and item-content objects all wrap the same items list, so
                // they see the same index-to-item mapping.
                IndexedKey key = new IndexedKey(keySelector, 22, items);
                GridContentType contentType = new GridContentType(26, items);
                GameFinderScreenKt$GameFinderScreen$lambda$7$1$1$0$1$0$0$$inlined$items$default$5 itemContent = new GameFinderScreenKt$GameFinderScreen$lambda$7$1$1$0$1$0$0$$inlined$items$default$5(items, onItemClick);
                lazyGridIntervalContent.items(size, key, contentType, new ComposableLambdaImpl(-1117249557, itemContent, true));
                return unit;
            }
            case 1: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                Set groups = SportsSitesScreenKt.GROUPS_ROUTE;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ItemKeySelector keySelector = new ItemKeySelector(16);
                int size = items.size();
                IndexedKey key = new IndexedKey(keySelector, 26, items);
                ListContentType contentType = new ListContentType(2, items);
                SportsSitesScreenKt$SportsSitesScreen$lambda$5$0$8$0$$inlined$items$default$4 itemContent = new SportsSitesScreenKt$SportsSitesScreen$lambda$5$0$8$0$$inlined$items$default$4(items, onItemClick);
                // Registered on a list scope rather than a grid; otherwise these are the same
                // steps as variant 0, with different selector and content-type arguments.
                lazyListScope.items(size, key, contentType, new ComposableLambdaImpl(802480018, itemContent, true));
                return unit;
            }
            case 2: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                Set groups = SportsSitesScreenKt.GROUPS_ROUTE;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ItemKeySelector keySelector = new ItemKeySelector(18);
                int size = items.size();
                IndexedKey key = new IndexedKey(keySelector, 25, items);
                ListContentType contentType = new ListContentType(1, items);
                SportsSitesScreenKt$SportsSitesScreen$lambda$5$0$10$0$$inlined$items$default$4 itemContent = new SportsSitesScreenKt$SportsSitesScreen$lambda$5$0$10$0$$inlined$items$default$4(items, onItemClick);
                lazyListScope.items(size, key, contentType, new ComposableLambdaImpl(802480018, itemContent, true));
                return unit;
            }
            default: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                int size = items.size();
                ListContentType contentType = new ListContentType(7, items);
                QuickAccessOverlayKt$QuickAccessOverlay$lambda$12$0$1$0$3$0$$inlined$items$default$4 itemContent = new QuickAccessOverlayKt$QuickAccessOverlay$lambda$12$0$1$0$3$0$$inlined$items$default$4(items, onItemClick);
                // No key object is passed, so the lazy list identifies these entries by position.
                lazyListScope.items(size, null, contentType, new ComposableLambdaImpl(802480018, itemContent, true));
                // The placeholder is added after the items call, so an empty list shows only
                // emptyContent and a non-empty list never shows it.
                if (items.isEmpty()) {
                    lazyListScope.item(ComposableSingletons$QuickAccessOverlayKt.emptyContent);
                }
                return unit;
            }
        }
    }
}
