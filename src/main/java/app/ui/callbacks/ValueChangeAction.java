/*
 * Runs a callback with the current value of a MutableState: kind 0 sends it as an int, and any
 * other kind sends non-blank text and then clears the state.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ValueChangeAction implements Function0 {
    public ValueChangeAction(int i, Function1 function1, MutableState mutableState2) {
        this.kind = i;
        this.onChange = function1;
        this.textState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state must hold a Number; for 3.7 the callback receives 3.
                Integer value = ((Number) this.textState.getValue()).intValue();
                this.onChange.invoke(value);
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.textState;
                // Text passes untrimmed, and the state is reset to "" only after onChange returns.
                if (!StringsKt.isBlank((String) mutableState2.getValue())) {
                    String str = (String) mutableState2.getValue();
                    this.onChange.invoke(str);
                    mutableState2.setValue("");
                }
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final Function1 onChange;
    public final MutableState textState;
}
