/*
 * Defers one int-keyed action on a target object until invoke, chosen by kind: a line lookup, a
 * callback with the index, an int state update, a lazy item request or a scroll request. The two
 * constructors differ only in argument order and store the same three fields.
 */
package app.compose;

import androidx.compose.material3.TimePickerKt;

import functions.Function0;
import functions.Function1;
import app.compose2.LazyItemRequest;
import app.ui2.IntStateHolder;
import scrolling.ScrollController;
import stdlib.Unit;

public final class MultiActionLambda implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;

    public MultiActionLambda(int index,
                             Object target,
                             int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    public MultiActionLambda(Object target,
                             int index,
                             int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the line that contains character offset index in the target's text
                // layout.
                return ((ListOwner) this.target).textLayout.paragraphs.lineForOffset(this.index);
            // The int is boxed for the Function1; its result is dropped, and Unit is returned
            // after the switch.
            case 1: {
                ((Function1) this.target).invoke(this.index);
                break;
            }
            case 2: {
                IntStateHolder intStateHolder = (IntStateHolder) this.target;
                int value = this.index;
                float f = TimePickerKt.a;
                // Skips the write when the state already holds the value, e.g. index 3 over a
                // stored 3 leaves it untouched.
                if (value != intStateHolder.getIntValue()) {
                    intStateHolder.setIntValue(value);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int itemIndex = this.index;
                // Builds the request for index with 0.0 as the second argument and hands target on
                // as the Function0.
                return new LazyItemRequest(
                        itemIndex,
                        0.0f,
                        (Function0) this.target);
            }
            // Only this branch returns Boolean.TRUE, and it does so whatever the scroll request
            // does.
            default: {
                ((ScrollController) this.target).requestScrollTo(this.index);
                return Boolean.TRUE;
            }
        }
        return Unit.INSTANCE;
    }
}
