/*
 * Continuation that stores each resumed result and calls Gestures.awaitResult again with itself.
 */
package app.core;

public final class SuspendStateMachine3 extends yd.c_2 {

    public Object result;
    public int state;
    public SuspendStateMachine3(wd.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // Setting only the top bit leaves the lower bits of state as they were.
        this.state |= 0x80000000;
        return Gestures.awaitResult(null, null, this);
    }
}
