/*
 * Paints a progress bar onto the CanvasScope it receives: ProgressIndicatorKt.b is called first
 * with a 0-to-1 span in trackColor, then for up to two spans taken from the start/end State pairs
 * in indicatorColor. Every call shares strokeCap and the height taken from the packed size, and
 * the States are read on each invocation, so each frame uses their current values.
 */
package app.ui;

import androidx.compose.material.ProgressIndicatorKt;
import drawing.CanvasScope;
import functions.Function1;
import lang.Unit;
import runtime.State;

public final class IndeterminateProgressDraw implements Function1 {
    public final long indicatorColor;
    public final State indicatorEnd;
    public final State indicatorStart;
    public final State secondEnd;
    public final State secondStart;
    public final int strokeCap;
    public final long trackColor;

    public IndeterminateProgressDraw(long j, int i, long j3, State state, State state2, State state3, State state4) {
        this.trackColor = j;
        this.strokeCap = i;
        this.indicatorColor = j3;
        this.indicatorStart = state;
        this.indicatorEnd = state2;
        this.secondStart = state3;
        this.secondEnd = state4;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        CanvasScope scope = (CanvasScope) obj;
        float f = ProgressIndicatorKt.a;
        // The low 32 bits of the packed size hold the height.
        float intBitsToFloat = Float.intBitsToFloat((int) (scope.size() & 4294967295L));
        long j = this.trackColor;
        int i = this.strokeCap;
        // The 0-to-1 track call is issued before the segment calls, so they paint after it.
        ProgressIndicatorKt.b(scope, 0.0f, 1.0f, j, intBitsToFloat, i);
        float floatValue = ((Number) this.indicatorStart.getValue()).floatValue() - ((Number) this.indicatorEnd.getValue()).floatValue();
        long j3 = this.indicatorColor;
        // A segment is passed on only when start minus end is positive: start 0.6 and end 0.2 give
        // 0.4 and it is drawn, while equal values give 0 and it is skipped.
        if (floatValue > 0.0f) {
            ProgressIndicatorKt.b(scope, ((Number) this.indicatorStart.getValue()).floatValue(), ((Number) this.indicatorEnd.getValue()).floatValue(), j3, intBitsToFloat, i);
        }
        // The second pair follows the same rule independently and reuses indicatorColor, so both
        // segments share one color.
        if (((Number) this.secondStart.getValue()).floatValue() - ((Number) this.secondEnd.getValue()).floatValue() > 0.0f) {
            ProgressIndicatorKt.b(scope, ((Number) this.secondStart.getValue()).floatValue(), ((Number) this.secondEnd.getValue()).floatValue(), j3, intBitsToFloat, i);
        }
        return Unit.INSTANCE;
    }
}
