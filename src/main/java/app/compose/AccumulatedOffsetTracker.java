/*
 * Computes a popup offset by adding the given size's packed value, the rounded handle offset and
 * the content's alignment offset. The handle offset comes from the handle state on each call, and
 * the last usable offset is kept between calls.
 */
package app.compose;

import math.Rounding;
import popup.OffsetCalculator;
import ui.AlignmentRule;
import unit.IntOffsets;
import unit.LayoutDirection;
import unit.Size;

public final class AccumulatedOffsetTracker implements OffsetCalculator {

    public final AlignmentRule alignment;

    public final HandleState handleState;

    /**
     * Rewritten on every calculate call and starts at 0, so an unspecified offset on the very
     * first call rounds from 0.
     */
    public long lastOffset;

    public AccumulatedOffsetTracker(AlignmentRule alignment, HandleState handleState) {
        this.alignment = alignment;
        this.handleState = handleState;
        this.lastOffset = 0L;
    }

    @Override
    public final long calculate(Size size, long boundsSize, LayoutDirection layoutDirection, long contentSize) {
        long offset = this.handleState.getOffset();
        // keep the last known offset while the handle position is unspecified
        if ((0x7fffffff7fffffffL & offset) == 9205357640488583168L) {
            offset = this.lastOffset;
        }
        this.lastOffset = offset;
        long aligned = this.alignment.align(contentSize, 0L, layoutDirection);
        return IntOffsets.plus(IntOffsets.plus(size.getPackedSize(), Rounding.roundOffset(offset)), aligned);
    }
}
