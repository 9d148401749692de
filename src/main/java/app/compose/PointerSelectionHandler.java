/*
 * Pointer-input handler that runs selection gesture detection on the scope with the stored drag
 * listener. Both kinds run the same detection and return the same values: the suspension marker
 * when it suspends, Unit otherwise.
 */
package app.compose;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import coroutine.context.Continuation;
import pointer.PointerInputScope;
import suspension.CoroutineSingletons;
import textinput.SelectionDragListener;
import textinput.SelectionGestures;

public final class PointerSelectionHandler implements PointerInputEventHandler {

    public final int kind;

    /**
     * Listener passed unchanged to gesture detection on every invoke.
     */
    public final SelectionDragListener listener;

    public PointerSelectionHandler(SelectionDragListener selectionDragListener, int kind) {
        this.kind = kind;
        this.listener = selectionDragListener;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object detectSelectionGestures = SelectionGestures.detectSelectionGestures(pointerInputScope, this.listener, continuation);
                if (detectSelectionGestures != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    detectSelectionGestures = base.Unit.INSTANCE;
                }
                return detectSelectionGestures;
            default:
                Object detectSelectionGestures2 = SelectionGestures.detectSelectionGestures(pointerInputScope, this.listener, continuation);
                // Returns the suspension marker as is so the caller can resume later; any other
                // result becomes Unit.
                return detectSelectionGestures2 == CoroutineSingletons.COROUTINE_SUSPENDED ? detectSelectionGestures2 : base.Unit.INSTANCE;
        }
    }
}
