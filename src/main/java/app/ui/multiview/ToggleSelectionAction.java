package app.ui.multiview;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import fe.Function0;

import o1.z0_2;

import sd.Unit;

/**
 * Each variant selects a fixed page (0 selects 2, 1 selects 3, 2 selects 0, any other selects 1).
 * It then always flips expandedState, so the two steps never happen separately.
 */
public final class ToggleSelectionAction implements Function0 {
    public final int variant;
    public final MatchNavigator pageSelector;
    public final z0_2 expandedState;

    public ToggleSelectionAction(MatchNavigator pageSelector, z0_2 expandedState, int variant) {
        this.variant = variant;
        this.pageSelector = pageSelector;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                pageSelector.select(2);
                z0_2 mutableState = expandedState;
                // The new value is derived from the current one, so two invocations restore the
                // original state.
                mutableState.setValue(!MultiViewScreenKt.isExpanded(mutableState)); // Toggle expansion
                break;
            }
            case 1: {
                pageSelector.select(3);
                z0_2 mutableState = expandedState;
                mutableState.setValue(!MultiViewScreenKt.isExpanded(mutableState));
                break;
            }
            case 2: {
                pageSelector.select(0);
                z0_2 mutableState = expandedState;
                mutableState.setValue(!MultiViewScreenKt.isExpanded(mutableState));
                break;
            }
            default: {
                pageSelector.select(1);
                z0_2 mutableState = expandedState;
                mutableState.setValue(!MultiViewScreenKt.isExpanded(mutableState));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
