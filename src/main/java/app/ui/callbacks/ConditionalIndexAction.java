/*
 * Runs one of two index callbacks with the stored index; because condition is final, a given
 * instance always picks the same callback, onTrue when true and onFalse when false.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalIndexAction implements Function0 {

    public final boolean condition;

    public final Function1 onTrue;

    public final int index;

    public final Function1 onFalse;

    public ConditionalIndexAction(boolean condition, Function1 onTrue, int index, Function1 onFalse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.index = index;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke() {
        boolean condition = this.condition;
        int index = this.index;
        if (condition) {
            // The index is boxed to an Integer because the Function1 callbacks take Object.
            this.onTrue.invoke(Integer.valueOf(index));
        } else {
            this.onFalse.invoke(Integer.valueOf(index));
        }
        return Unit.INSTANCE;
    }
}
