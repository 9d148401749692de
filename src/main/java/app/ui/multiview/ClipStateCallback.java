/*
 * Tracks focus for a composable: each call takes a Compose FocusState, writes its focused flag
 * into the shared MutableState, and then runs the stored callback only when focus has been gained.
 */
package app.ui.multiview;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClipStateCallback implements Function1 {

    public final int kind;

    public final Function0 callback;

    public final MutableState state;

    public ClipStateCallback(Function0 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        androidx.compose.ui.focus.FocusState event = (androidx.compose.ui.focus.FocusState) obj;
        MutableState state = this.state;
        Function0 callback = this.callback;
        // Case 0 and the default branch have the same body, so every kind value behaves the same.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "it");
                state.setValue(Boolean.valueOf(event.isFocused()));
                // The state is written on every focus change, gaining or losing, but the callback
                // fires only on gain.
                if (event.isFocused()) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(event, "it");
                state.setValue(Boolean.valueOf(event.isFocused()));
                if (event.isFocused()) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
