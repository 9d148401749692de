package app.player;

import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

/**
 * Drag-change callback that turns drag movement into discrete selection steps. It keeps running
 * totals in the shared position and velocity holders between events.
 */
public final class DragChangeHandler implements fe.e_2 {
    public final int mode;
    public final ge.s_2 position;
    public final ge.s_2 velocity;
    public final float threshold;
    public final boolean muted;
    public final fe.c_2 onStep;
    public final float step;
    public final List items;
    public final int index;
    public final Set selectedSet;
    public final fe.c_2 onSelect;

    public DragChangeHandler(ge.s_2 position, ge.s_2 velocity, float threshold, boolean muted, fe.c_2 onStep, float step, List items, int index, Set selectedSet, fe.c_2 onSelect, int mode) {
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
    public final Object j(Object changeArg, Object dragArg) {
        ge.s_2 position = this.position;
        int mode = this.mode;
        x2.s_2 change = (x2.s_2) changeArg;
        j2.b_2 dragAmount = (j2.b_2) dragArg;
        ge.s_2 velocity = this.velocity;
        fe.c_2 onStep = this.onStep;
        Set selectedSet = this.selectedSet;
        List items = this.items;
        float step = this.step;
        boolean muted = this.muted;
        // Both cases run the same steps. mode only records which caller built the handler.
        switch (mode) {
            case 0:
                ge.k.f(change, "change");
                change.a();
                // The drag amount packs two floats into one long: the low 32 bits and the high 32 bits.
                position.m -= Float.intBitsToFloat((int) (dragAmount.a & 4294967295L));
                // The high half accumulates in velocity. It can trigger onStep once it reaches
                // -threshold or below. It is then reset to 0, so a second trigger needs another
                // full threshold of movement. While muted it is never reset and keeps
                // accumulating.
                velocity.m += Float.intBitsToFloat((int) (dragAmount.a >> 32));
                if (velocity.m <= -this.threshold && !muted) {
                    onStep.invoke(Boolean.TRUE);
                    velocity.m = 0.0f;
                }
                // Each full step of accumulated position produces one +1 selection, and the
                // remainder is kept. For example, with step 50 and position 130, there are two
                // steps and 30 is left over. step must be positive, or this loop never ends.
                while (position.m >= step) {
                    if (!muted) {
                        onStep.invoke(Boolean.TRUE);
                    }
                    // With an empty list, onStep can still fire but no selection is made.
                    if (!items.isEmpty()) {
                        this.onSelect.invoke(VideoPlayerScreenKt.stepSelection(items, this.index, 1, selectedSet));
                    }
                    position.m -= step;
                }
                // Mirrors the forward loop. Each full step in the negative direction selects -1.
                while (position.m <= (-step)) {
                    if (!muted) {
                        onStep.invoke(Boolean.TRUE);
                    }
                    if (!items.isEmpty()) {
                        this.onSelect.invoke(VideoPlayerScreenKt.stepSelection(items, this.index, -1, selectedSet));
                    }
                    position.m += step;
                }
                return Unit.INSTANCE;
            default:
                ge.k.f(change, "change");
                change.a();
                position.m -= Float.intBitsToFloat((int) (dragAmount.a & 4294967295L));
                velocity.m += Float.intBitsToFloat((int) (dragAmount.a >> 32));
                if (velocity.m <= -this.threshold && !muted) {
                    onStep.invoke(Boolean.TRUE);
                    velocity.m = 0.0f;
                }
                while (position.m >= step) {
                    if (!muted) {
                        onStep.invoke(Boolean.TRUE);
                    }
                    if (!items.isEmpty()) {
                        this.onSelect.invoke(VideoPlayerScreenKt.stepSelection(items, this.index, 1, selectedSet));
                    }
                    position.m -= step;
                }
                while (position.m <= (-step)) {
                    if (!muted) {
                        onStep.invoke(Boolean.TRUE);
                    }
                    if (!items.isEmpty()) {
                        this.onSelect.invoke(VideoPlayerScreenKt.stepSelection(items, this.index, -1, selectedSet));
                    }
                    position.m += step;
                }
                return Unit.INSTANCE;
        }
    }
}
