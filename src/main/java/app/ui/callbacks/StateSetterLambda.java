/*
 * Sets a captured string into a captured MutableState when invoked. Every kind value runs the same
 * single assignment and returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterLambda implements Function0 {
    public final int kind;
    public final String value;
    public final MutableState state;

    public StateSetterLambda(String value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The value is fixed at construction, so repeated invokes always write the same
                // string. A null state throws NullPointerException here.
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            }
        }
    }
}
