/*
 * Implements Kotlin's no-argument function type so it can be passed where a Kotlin callback is
 * expected: invoke moves focus through pageSelector to one tile chosen by variant, then writes the
 * negation of the current expanded value back into expandedState.
 */
package app.ui.multiview;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each variant focuses a fixed slot (0 focuses 2, 1 focuses 3, 2 focuses 0, any other focuses 1).
 * It then always flips expandedState, so the two steps never happen separately.
 */
public final class ToggleSelectionAction implements Function0 {
    /**
     * Chooses the branch in invoke; every value outside 0 to 2, negative ones included, takes the
     * default branch.
     */
    public final int variant;
    public final MatchNavigator pageSelector;
    /**
     * Held by reference, so each invoke writes into the same state object the caller passed in.
     */
    public final MutableState expandedState;

    public ToggleSelectionAction(MatchNavigator pageSelector, MutableState expandedState, int variant) {
        this.variant = variant;
        this.pageSelector = pageSelector;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        // In every branch focusTile runs before the state write.
        switch (variant) {
            case 0: {
                // For example, with variant 0 tile 2 is focused, and if isExpanded reports true,
                // false is stored.
                pageSelector.focusTile(2);
                MutableState mutableState = expandedState;
                mutableState.setValue(!MultiViewScreenKt.isExpanded(mutableState)); // Toggle expansion
                break;
            }
            case 1: {
                pageSelector.focusTile(3);
                MutableState mutableState = expandedState;
                mutableState.setValue(!MultiViewScreenKt.isExpanded(mutableState));
                break;
            }
            case 2: {
                pageSelector.focusTile(0);
                MutableState mutableState = expandedState;
                mutableState.setValue(!MultiViewScreenKt.isExpanded(mutableState));
                break;
            }
            default: {
                pageSelector.focusTile(1);
                MutableState mutableState = expandedState;
                mutableState.setValue(!MultiViewScreenKt.isExpanded(mutableState));
                break;
            }
        }
        // Function0 must return an Object, so Kotlin's Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
