/*
 * Starts Compose's detectDragGestures on the pointer input, with callbacks that share two fresh
 * FloatRefs, position and velocity. DragStateReset runs at drag start, the two FloatResetAction
 * instances at drag end and cancel, and DragChangeHandler on each move. The mode field chooses
 * between two setups that differ in their step and threshold distances and in the mode values
 * passed to each callback. items, index, selectedSet and onSelect pass straight through to
 * DragChangeHandler for selection moves.
 */
package app.player;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import java.util.Set;

public final class SwipeGestureHandler implements PointerInputEventHandler {
    public final int mode;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onTap;
    public final List items;
    public final int index;
    public final Set selectedSet;
    public final kotlin.jvm.functions.Function1 onSelect;

    public SwipeGestureHandler(boolean enabled, kotlin.jvm.functions.Function1 onTap, List items, int index, Set selectedSet, kotlin.jvm.functions.Function1 onSelect, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.onTap = onTap;
        this.items = items;
        this.index = index;
        this.selectedSet = selectedSet;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInput, Continuation continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                androidx.compose.ui.input.pointer.PointerInputScope scope = (androidx.compose.ui.input.pointer.PointerInputScope) pointerInput;
                // Both distances scale with scope.getDensity(). For example, 2 gives step 100 and threshold
                // 120. threshold always exceeds step.
                float step = 50 * scope.getDensity();
                float threshold = 60 * scope.getDensity();
                // These are fresh FloatRefs on each invocation, so a restarted pointer-input block
                // begins with zeroed totals instead of leftovers from an earlier gesture.
                kotlin.jvm.internal.Ref.FloatRef position = new kotlin.jvm.internal.Ref.FloatRef();
                kotlin.jvm.internal.Ref.FloatRef velocity = new kotlin.jvm.internal.Ref.FloatRef();
                DragStateReset dragStateReset = new DragStateReset(position, velocity, 1);
                FloatResetAction endAction = new FloatResetAction(position, velocity, 0);
                FloatResetAction cancelAction = new FloatResetAction(position, velocity, 1);
                // enabled fills DragChangeHandler's muted slot and onTap fills its onStep slot, so
                // when enabled is true the handler still moves the selection but fires no onTap.
                DragChangeHandler dragChangeHandler = new DragChangeHandler(position, velocity, threshold, this.enabled, this.onTap, step, this.items, this.index, this.selectedSet, this.onSelect, 0);
                // The argument order follows detectDragGestures: start, end and cancel, then the
                // per-move callback.
                Object result = androidx.compose.foundation.gestures.DragGestureDetectorKt.detectDragGestures(scope, dragStateReset, endAction, cancelAction, dragChangeHandler, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : result;
            }
            default: {
                androidx.compose.ui.input.pointer.PointerInputScope scope = (androidx.compose.ui.input.pointer.PointerInputScope) pointerInput;
                // Mode 1 uses larger distances: at density 3, step is 180 and threshold 210, so
                // each selection move needs more travel than mode 0's 150 at that density.
                float step = 60 * scope.getDensity();
                float threshold = 70 * scope.getDensity();
                kotlin.jvm.internal.Ref.FloatRef position = new kotlin.jvm.internal.Ref.FloatRef();
                kotlin.jvm.internal.Ref.FloatRef velocity = new kotlin.jvm.internal.Ref.FloatRef();
                // Each callback here receives a different mode value than in case 0: 2 and 3
                // instead of 1 and 0/1, and 1 instead of 0 for DragChangeHandler.
                DragStateReset dragStateReset = new DragStateReset(position, velocity, 2);
                FloatResetAction endAction = new FloatResetAction(position, velocity, 2);
                FloatResetAction cancelAction = new FloatResetAction(position, velocity, 3);
                DragChangeHandler dragChangeHandler = new DragChangeHandler(position, velocity, threshold, this.enabled, this.onTap, step, this.items, this.index, this.selectedSet, this.onSelect, 1);
                Object result = androidx.compose.foundation.gestures.DragGestureDetectorKt.detectDragGestures(scope, dragStateReset, endAction, cancelAction, dragChangeHandler, continuation);
                // COROUTINE_SUSPENDED is passed back untouched so the detector can resume, and any
                // completed result becomes Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : result;
            }
        }
    }
}
