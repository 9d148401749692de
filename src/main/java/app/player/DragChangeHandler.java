/*
 * Handles each move of a drag. It consumes the pointer change, adds the vertical drag into
 * position and the horizontal drag into velocity, and turns each full step of vertical travel into
 * one selection move through stepSelection, with onStep firing alongside. position and velocity
 * are FloatRefs that SwipeGestureHandler also passes to its start, end and cancel callbacks, so
 * the totals carry from one event to the next within a gesture. The mode field picks a switch
 * branch, and both branches run the same steps.
 */
package app.player;

import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

public final class DragChangeHandler implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.internal.Ref.FloatRef position;
    public final kotlin.jvm.internal.Ref.FloatRef velocity;
    public final float threshold;
    public final boolean muted;
    public final kotlin.jvm.functions.Function1 onStep;
    public final float step;
    public final List items;
    public final int index;
    public final Set selectedSet;
    public final kotlin.jvm.functions.Function1 onSelect;

    public DragChangeHandler(kotlin.jvm.internal.Ref.FloatRef position, kotlin.jvm.internal.Ref.FloatRef velocity, float threshold, boolean muted, kotlin.jvm.functions.Function1 onStep, float step, List items, int index, Set selectedSet, kotlin.jvm.functions.Function1 onSelect, int mode) {
        this.mode = mode;
        this.position = position;
        this.velocity = velocity;
        this.threshold = threshold;
        this.muted = muted;
        this.onStep = onStep;
        this.step = step;
        this.items = items;
        this.index = index;
        this.selectedSet = selectedSet;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object changeArg, Object dragArg) {
        kotlin.jvm.internal.Ref.FloatRef position = this.position;
        int mode = this.mode;
        androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) changeArg;
        androidx.compose.ui.geometry.Offset dragAmount = (androidx.compose.ui.geometry.Offset) dragArg;
        kotlin.jvm.internal.Ref.FloatRef velocity = this.velocity;
        kotlin.jvm.functions.Function1 onStep = this.onStep;
        Set selectedSet = this.selectedSet;
        List items = this.items;
        float step = this.step;
        boolean muted = this.muted;
        switch (mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(change, "change");
                change.consume();
                // The drag amount packs two floats into one long: the low 32 bits and the high 32 bits.
                position.element -= Float.intBitsToFloat((int) (dragAmount.getPackedValue() & 4294967295L));
                velocity.element += Float.intBitsToFloat((int) (dragAmount.getPackedValue() >> 32));
                // When the summed horizontal drag reaches minus threshold or below and muted is
                // false, onStep fires once and velocity restarts at zero. With muted true,
                // velocity is never reset here and keeps summing across events.
                if (velocity.element <= -this.threshold && !muted) {
                    onStep.invoke(Boolean.TRUE);
                    velocity.element = 0.0f;
                }
                // Each pass removes one step, so travel shorter than a step carries over to the
                // next event: with step 100 and position 250, two +1 moves run and 50 remains. The
                // decrement runs even for an empty list, which keeps the loop finite. step must be
                // positive, or this loop never exits once position is at least zero.
                while (position.element >= step) {
                    if (!muted) {
                        onStep.invoke(Boolean.TRUE);
                    }
                    if (!items.isEmpty()) {
                        this.onSelect.invoke(VideoPlayerScreenKt.stepSelection(items, this.index, 1, selectedSet));
                    }
                    position.element -= step;
                }
                // Mirror of the loop above for the other direction: position -230 with step 100
                // gives two -1 moves and leaves -30.
                while (position.element <= (-step)) {
                    if (!muted) {
                        onStep.invoke(Boolean.TRUE);
                    }
                    if (!items.isEmpty()) {
                        this.onSelect.invoke(VideoPlayerScreenKt.stepSelection(items, this.index, -1, selectedSet));
                    }
                    position.element += step;
                }
                return Unit.INSTANCE;
            // The default branch repeats case 0 step for step, so any change to the drag math must
            // be made in both branches.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(change, "change");
                change.consume();
                position.element -= Float.intBitsToFloat((int) (dragAmount.getPackedValue() & 4294967295L));
                velocity.element += Float.intBitsToFloat((int) (dragAmount.getPackedValue() >> 32));
                if (velocity.element <= -this.threshold && !muted) {
                    onStep.invoke(Boolean.TRUE);
                    velocity.element = 0.0f;
                }
                while (position.element >= step) {
                    if (!muted) {
                        onStep.invoke(Boolean.TRUE);
                    }
                    if (!items.isEmpty()) {
                        this.onSelect.invoke(VideoPlayerScreenKt.stepSelection(items, this.index, 1, selectedSet));
                    }
                    position.element -= step;
                }
                while (position.element <= (-step)) {
                    if (!muted) {
                        onStep.invoke(Boolean.TRUE);
                    }
                    if (!items.isEmpty()) {
                        this.onSelect.invoke(VideoPlayerScreenKt.stepSelection(items, this.index, -1, selectedSet));
                    }
                    position.element += step;
                }
                return Unit.INSTANCE;
        }
    }
}
