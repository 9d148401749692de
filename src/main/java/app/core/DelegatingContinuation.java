/*
 * Continuation object for a suspending call on a0.q4_2. When resumed, it stores the resume result
 * in input, sets the high bit of label and calls owner.U again with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    /**
     * Public slot that keeps a long across a suspension. The shown code never reads or writes it.
     */
    public long savedValue;
    public Object input;
    public int label;
    /**
     * owner.U is re-entered on every resumption, so owner must stay fixed for the continuation's
     * life.
     */
    public final a0.q4_2 owner;

    public DelegatingContinuation(a0.q4_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // marks the call as a resumption
        this.label |= 0x80000000;
        // Both long arguments are passed as zero, and this continuation is the third argument.
        return this.owner.U(0L, 0L, this);
    }
}
