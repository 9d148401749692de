/*
 * Continuation that records each resumed result and calls PointerAwaits.awaitPointer again with
 * itself.
 */
package app.core;

public final class SuspendStateMachine2 extends yd.c_2 {

    public x2.h0_2 target;
    public Object result;
    public int state;

    @Override
    public final Object t(Object result) {
        this.result = result;
        // The top bit of state is set, and the lower bits are left unchanged.
        this.state |= 0x80000000;
        return PointerAwaits.awaitPointer(null, this);
    }

    public SuspendStateMachine2(wd.c_2 continuation) {
        super(continuation);
    }
}
