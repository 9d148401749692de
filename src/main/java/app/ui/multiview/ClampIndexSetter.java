/*
 * Writes into a MutableState the focused slot index from a MultiViewUiState held in a State,
 * clamped to the range of active tiles. Both switch branches compute the same clamp, so
 * $r8$classId does not change the result. Each call reads the current state value and overwrites
 * the target, returning Unit.
 */
package app.ui.multiview;

import kotlin.jvm.functions.Function0;

import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class ClampIndexSetter implements Function0 {
    public final int $r8$classId;
    public final State f$0;
    public final MutableState f$1;

    public ClampIndexSetter(State state, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.f$0 = state;
        this.f$1 = mutableState2;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int clamped;
        int i = this.$r8$classId;
        MutableState mutableState2 = this.f$1;
        State state = this.f$0;
        switch (i) {
            case 0:
                // With no active tiles the index becomes 0 instead of being clamped against an
                // empty range. A count of 0 and a negative count both take this path.
                if (((MultiViewUiState) state.getValue()).activeTileCount <= 0) {
                    clamped = 0;
                } else {
                    int focusedSlotIndex = ((MultiViewUiState) state.getValue()).focusedSlotIndex;
                    // The highest valid index is the count minus one. The floor at 0 keeps
                    // coerceIn from getting a maximum below its minimum, which it rejects by
                    // throwing.
                    int activeTileCount = ((MultiViewUiState) state.getValue()).activeTileCount - 1;
                    if (activeTileCount < 0) {
                        activeTileCount = 0;
                    }
                    // Example: focusedSlotIndex 5 with 3 active tiles gives coerceIn(5, 0, 2) = 2.
                    // An index of -1 gives 0, and 1 stays 1.
                    clamped = RangesKt.coerceIn(focusedSlotIndex, 0, activeTileCount);
                }
                mutableState2.setValue(Integer.valueOf(clamped));
                break;
            default:
                if (((MultiViewUiState) state.getValue()).activeTileCount <= 0) {
                    clamped = 0;
                } else {
                    int focusedSlotIndex2 = ((MultiViewUiState) state.getValue()).focusedSlotIndex;
                    int activeTileCount2 = ((MultiViewUiState) state.getValue()).activeTileCount - 1;
                    if (activeTileCount2 < 0) {
                        activeTileCount2 = 0;
                    }
                    clamped = RangesKt.coerceIn(focusedSlotIndex2, 0, activeTileCount2);
                }
                mutableState2.setValue(Integer.valueOf(clamped));
                break;
        }
        return Unit.INSTANCE;
    }
}
