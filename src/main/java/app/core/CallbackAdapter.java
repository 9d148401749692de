/*
 * Adapts a one-argument callback to a three-argument call, with the kind fixed at construction
 * choosing between a pointer-position handler and a chip-rendering composable.
 */
package app.core;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.zalvatia.focustv.ui.components.VoiceCommandDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CallbackAdapter implements Function3 {

    public final int kind;
    public final Function1 action;
    public CallbackAdapter(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Kind 0 hands the change's position (a boxed Offset) to action. Every other kind renders
     * QuickVoiceChips with the three arguments cast.
     */
    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        switch(this.kind) {
            case 0: {
                Function1 action = this.action;
                // Kind 0 reads only object1, which must be a PointerInputChange; object0 and
                // object2 are ignored.
                PointerInputChange change = (PointerInputChange)object1;
                action.invoke(PointerPositionKt.positionOf(change));
                return Unit.INSTANCE;
            }
            default: {
                // object2 is unboxed through an Integer cast, so a null there throws
                // NullPointerException, and object0 and object1 must be a FlowRowScope and a
                // Composer.
                VoiceCommandDialogKt.QuickVoiceChips(this.action, (FlowRowScope)object0, ((Composer)object1), ((int)(((Integer)object2))));
                return Unit.INSTANCE;
            }
        }
    }
}
