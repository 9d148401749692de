/*
 * Reads a State when invoked and turns its value into a result chosen by one of twenty-one
 * branches. The results are a copied geometry value, lazy list, grid or staggered interval
 * content, an item provider, filled interval builders, float values, or boolean tests on a float.
 * Nothing is cached, so every invoke reflects the state's current value. Each branch casts the
 * value to its own expected type, so the state must hold that type for the given kind.
 */
package app.compose;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;

import collections.InitialCapacityList;
import functions.Function0;
import app.ui2.IntervalGridBuilder;
import app.ui2.IntervalListBuilder;

public final class MultiStateLambda implements Function0 {
    public final int kind;
    /**
     * Read again on each invoke; the type of its value depends on kind (ColorOps, Function1,
     * Function0, item holder, Number or Boolean).
     */
    public final runtime.State state;

    public MultiStateLambda(int kind,
                            runtime.State state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                magnifier.MagnifierKey magnifierKey = SelectionMagnifierKt.a;
                // Cases 0 and 1 are identical: both return a new ColorOps carrying the same packed
                // long.
                long packed = ((geometry.ColorOps) state.getValue()).packedValue;
                return new geometry.ColorOps(packed);
            }
            case 1: {
                magnifier.MagnifierKey magnifierKey = SelectionMagnifierKt.a;
                long packed = ((geometry.ColorOps) state.getValue()).packedValue;
                return new geometry.ColorOps(packed);
            }
            case 2:
                return new LazyListIntervalContent(
                        (functions.Function1) state.getValue());
            case 3:
                return new LazyGridIntervalContent(
                        (functions.Function1) state.getValue());
            case 4:
                // The state holds a factory, and it is called on every invoke, so each call asks
                // it for a provider afresh.
                return (LazyLayoutItemProvider) ((Function0) state.getValue()).invoke();
            case 5:
                return (lazylayout.LazyLayoutItemHolder) state.getValue();
            case 6:
                return new LazyStaggeredGridIntervalContent(
                        (functions.Function1) state.getValue());
            case 7:
                // Cases 7 and 8 make a fresh builder on each invoke, let the stored function fill
                // it, and return it, so earlier results are never appended to.
                IntervalListBuilder intervalListBuilder = new IntervalListBuilder(new InitialCapacityList(2));
                ((functions.Function1) state.getValue()).invoke(intervalListBuilder);
                return intervalListBuilder;
            case 8:
                IntervalGridBuilder intervalGridBuilder = new IntervalGridBuilder(new InitialCapacityList(2));
                ((functions.Function1) state.getValue()).invoke(intervalGridBuilder);
                return intervalGridBuilder;
            case 9:
                // True only for a value equal to 0.0, which includes -0.0; e.g. 0.001 gives false.
                return ((Number) state.getValue()).floatValue() == 0.0f;
            case 10:
                // The threshold is inclusive: 0.3 gives true, 0.29 gives false.
                return ((Number) state.getValue()).floatValue() >= 0.3f;
            case 11: {
                float barValue = NavigationBarKt.a;
                // Cases 11, 12, 16 and 17 return the float unchanged.
                return ((Number) state.getValue()).floatValue();
            }
            case 12: {
                float barValue = NavigationBarKt.a;
                return ((Number) state.getValue()).floatValue();
            }
            case 13: {
                float itemValue = NavigationItemKt.a;
                float floatValue = ((Number) state.getValue()).floatValue();
                // Clamps negatives to zero: -0.2 becomes 0.0 and 0.7 stays 0.7; NaN fails the
                // comparison and is returned as NaN.
                return Float.valueOf(floatValue < 0.0f ? 0.0f : floatValue);
            }
            case 14: {
                float itemValue = NavigationItemKt.a;
                float floatValue = ((Number) state.getValue()).floatValue();
                return Float.valueOf(floatValue < 0.0f ? 0.0f : floatValue);
            }
            case 15: {
                float itemValue = NavigationItemKt.a;
                float floatValue = ((Number) state.getValue()).floatValue();
                return Float.valueOf(floatValue < 0.0f ? 0.0f : floatValue);
            }
            case 16: {
                float railValue = NavigationRailKt.a;
                return ((Number) state.getValue()).floatValue();
            }
            case 17: {
                float railValue = NavigationRailKt.a;
                return ((Number) state.getValue()).floatValue();
            }
            case 18: {
                float fieldValue = TextFieldImplKt.a;
                // Strictly positive only: 0.0 and -0.0 give false.
                return ((Number) state.getValue()).floatValue() > 0.0f;
            }
            case 19: {
                float fieldValue = TextFieldImplKt.a;
                return ((Number) state.getValue()).floatValue() > 0.0f;
            }
            default:
                Boolean bool = (Boolean) state.getValue();
                // Throws NullPointerException if the state holds null.
                bool.getClass();
                return bool;
        }
    }
}
