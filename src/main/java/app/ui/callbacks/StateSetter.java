package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.ui.multiview.MatchInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes its argument into the captured MutableState. Kind 0 stores the MatchInfo as is. Other
 * kinds store the Boolean that b() returns on the argument.
 */
public final class StateSetter implements Function1 {
    public final int kind;
    public final MutableState $state;

    public StateSetter(MutableState state, int i) {
        this.kind = i;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    MatchInfo matchInfo = (MatchInfo) obj;
                    this.$state.setValue(matchInfo);
                    return Unit.INSTANCE;
                }
            default:
                {
                    i2.b0_2 focusState = (i2.b0_2) obj;
                    // The argument must be an i2.c0_2 at runtime for this cast to pass.
                    Boolean value = ((i2.c0_2) focusState).b();
                    this.$state.setValue(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
