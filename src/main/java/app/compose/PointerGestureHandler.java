/*
 * Pointer-input handler whose kind selects the suspending gesture routine to run on the scope.
 * Kind 0 dispatches a block built from a selection manager and owner, kind 1 a block built from
 * two function callbacks, and kind 2 launches a handler wrapping a state and a callback. Any other
 * kind runs selection drag handling inside a coroutine scope. Each branch returns the suspension
 * marker unchanged when the routine suspends and Unit otherwise.
 */
package app.compose;

import gestures.InputHelpers;
import gestures.PointerBlock;
import gestures.PointerDispatch;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import handlers.PointerSelectionScope;

import concurrency.BuildersKt;
import coroutine.context.Continuation;
import pointer.PointerInputScope;
import runtime.MutableValue;
import suspension.CoroutineSingletons;
import textinput.SelectionDragListener;

public final class PointerGestureHandler implements PointerInputEventHandler {

    public final int kind;

    /**
     * first and second are cast per kind, so the constructor arguments must match the types the
     * chosen branch expects or invoke throws a ClassCastException.
     */
    public final Object first;

    public final Object second;

    public PointerGestureHandler(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object dispatch = PointerDispatch.dispatch(pointerInputScope, new PointerBlock((SelectionManager) this.first, (SelectionOwner) this.second, null, 3), continuation);
                // Passing COROUTINE_SUSPENDED through lets the caller resume later; any finished
                // result is replaced by Unit.
                if (dispatch != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    dispatch = base.Unit.INSTANCE;
                }
                return dispatch;
            case 1:
                Object dispatch2 = PointerDispatch.dispatch(pointerInputScope, new PointerBlock((functions.Function0) this.first, (functions.Function0) this.second, null, 4), continuation);
                if (dispatch2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    dispatch2 = base.Unit.INSTANCE;
                }
                return dispatch2;
            case 2:
                // first is the state and second the callback, both wrapped together in the handler
                // that is launched.
                MutableValue state = (MutableValue) this.first;
                Object launchHandler = InputHelpers.launchHandler(pointerInputScope, null, new app.ui.callbacks.SearchBarHandler(3, (functions.Function1) this.second, state), continuation, 7);
                if (launchHandler != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    launchHandler = base.Unit.INSTANCE;
                }
                return launchHandler;
            default:
                // Runs the drag listener and controller inside a new coroutine scope, which
                // completes only when the work started inside it completes.
                Object coroutineScope = BuildersKt.coroutineScope(new PointerSelectionScope(pointerInputScope, (SelectionDragListener) this.first, (TextSelectionController) this.second, null), continuation);
                if (coroutineScope != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    coroutineScope = base.Unit.INSTANCE;
                }
                return coroutineScope;
        }
    }
}
