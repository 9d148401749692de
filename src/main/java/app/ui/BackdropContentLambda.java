/*
 * Measure lambdas for two layers driven by one float state. Each measures its single child with
 * the incoming constraints, reports that size and hands the child and a fraction to PageFetchTask
 * for placement. Variant 0 uses progress minus 1 and any other variant uses 1 minus progress, each
 * clamped to 0..1.
 */
package app.ui;

import androidx.compose.material.BackdropScaffoldKt;

import collections.EmptyMap;
import functions.ContentSlot;
import measure.LayoutMeasureScope;
import measure.MeasurableChild;
import measure.TextLayoutItem;
import runtime.State;
import unit.ConstraintsValue;

public final class BackdropContentLambda implements ContentSlot {

    /**
     * Read on every measure pass, so the fraction follows the state's current value.
     */
    public final State progressState;
    public final int variant;

    public BackdropContentLambda(int i, State state) {
        this.variant = i;
        this.progressState = state;
    }

    @Override // functions.ContentSlot
    public final Object invoke(Object first, Object second, Object third) {
        EmptyMap spec;
        State state = this.progressState;
        int i = this.variant;
        float size = 1.0f;
        float f = 0.0f;

        switch (i) {
            case 0:
                spec = EmptyMap.INSTANCE;
                LayoutMeasureScope frontScope = (LayoutMeasureScope) first;
                MeasurableChild frontMeasurable = (MeasurableChild) second;
                ConstraintsValue frontConstraints = (ConstraintsValue) third;
                float f2 = BackdropScaffoldKt.a;
                float size2 = ((Number) state.getValue()).floatValue() - 1;
                // f starts at 0 and size at 1, so these two tests clamp to 0..1: progress 1.5
                // gives 0.5, while progress 0.4 gives -0.6 and then 0.
                if (!(size2 < 0.0f)) {
                    f = size2;
                }
                if (!(f > 1.0f)) {
                    size = f;
                }
                TextLayoutItem androidComposeUnit = frontMeasurable.measure(frontConstraints.value);
                return frontScope.layout(androidComposeUnit.width, androidComposeUnit.height, spec, new PageFetchTask(androidComposeUnit, size, 1));
            default:
                spec = EmptyMap.INSTANCE;
                LayoutMeasureScope backScope = (LayoutMeasureScope) first;
                MeasurableChild container = (MeasurableChild) second;
                ConstraintsValue constraints = (ConstraintsValue) third;
                float f3 = BackdropScaffoldKt.a;
                // Mirror of the other branch: progress 0.25 gives 0.75, and progress 1.5 gives
                // -0.5, which is clamped to 0.
                float prog = 1 - ((Number) state.getValue()).floatValue();
                if (!(prog < 0.0f)) {
                    f = prog;
                }
                if (!(f > 1.0f)) {
                    size = f;
                }
                TextLayoutItem measured = container.measure(constraints.value);

                // The last PageFetchTask argument is 0 here and 1 in the other branch, and it is
                // the only difference in how the two branches place their child.
                return backScope.layout(measured.width, measured.height, spec, new PageFetchTask(measured, size, 0));
        }
    }
}
