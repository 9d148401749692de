/*
 * Continuation for StateSource.scroll: invokeSuspend stores the resumed value in result, sets the
 * top bit of label with Integer.MIN_VALUE while keeping its lower bits, and calls owner.scroll
 * again with null for the first two arguments and itself as the continuation.
 */
package lazy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import w.p1_2;

public final class StateSourceContinuation extends ContinuationImpl {

    public yd.i_2 block;
    public int label;
    public p1_2 layoutState;
    public final StateSource owner;
    public Object result;

    public StateSourceContinuation(StateSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, this);
    }
}
