/*
 * Writes a callback argument into a captured MutableState. Kind 0 stores the argument as a
 * MatchInfo. Any other kind stores whether the given FocusState is focused.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableState;

import app.ui.multiview.MatchInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1<Object, Unit> {
    public final int kind;
    public final MutableState $state;

    public StateSetter(MutableState state, int i) {
        this.kind = i;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // A null argument passes the cast and is stored as null.
                    MatchInfo matchInfo = (MatchInfo) obj;
                    this.$state.setValue(matchInfo);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.ui.focus.FocusState focusState = (androidx.compose.ui.focus.FocusState) obj;
                    // The boolean is boxed, so the state receives a Boolean rather than the focus
                    // object itself.
                    Boolean value = focusState.isFocused();
                    this.$state.setValue(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
