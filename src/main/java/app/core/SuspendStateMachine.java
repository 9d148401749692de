/*
 * Continuation that saves each resumed result and calls Gestures.awaitFloat again, passing itself
 * with null and zero arguments.
 */
package app.core;

public final class SuspendStateMachine extends yd.c_2 {

    public float scale;
    public Object value;
    public ge.s_2 anchor;
    public int label;

    @Override
    public final Object t(Object result) {
        this.value = result;
        // Only the top bit is set, so the lower bits of label are kept.
        this.label |= 0x80000000;
        return Gestures.awaitFloat(null, null, 0f, null, null, this);
    }

    public SuspendStateMachine(wd.c_2 continuation) {
        super(continuation);
    }
}
