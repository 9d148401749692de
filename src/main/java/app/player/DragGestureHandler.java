/*
 * Runs a drag detector over the pointer input. It wires callbacks that are built over two shared
 * ge.s_2 holders, distance and start, so state that one callback writes during a gesture is
 * visible to the others.
 */
package app.player;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui.callbacks.ZeroFloatAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final fe.a_2 onDrag;
    public final float threshold;

    public DragGestureHandler(float threshold, fe.a_2 onDrag) {
        this.onDrag = onDrag;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInput, Continuation continuation) {
        // New holders are made on every invoke, so nothing carries over when the pointer-input
        // block restarts.
        ge.s_2 distance = new ge.s_2();
        ge.s_2 start = new ge.s_2();
        DragStateReset dragStateReset = new DragStateReset(start, distance, 0);
        SwipeDismissAction swipeDismissAction = new SwipeDismissAction(start, this.threshold, distance, this.onDrag);
        ZeroFloatAction zeroFloatAction = new ZeroFloatAction(distance, 2);
        a0.t1_2 distanceAction = new a0.t1_2(distance, 3);
        float dragConstant = a0.z1_2.a;
        Object result = a0.n_2.n(pointerInput, new a0.v1_2(dragStateReset, distanceAction, swipeDismissAction, zeroFloatAction, null, 0), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // The two checks reduce to returning COROUTINE_SUSPENDED unchanged so the caller can
        // resume later, and Unit otherwise.
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }
}
