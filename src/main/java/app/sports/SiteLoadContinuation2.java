/*
 * Resumption record for HandleState.emit. invokeSuspend saves the resumed value in result, sets
 * the sign bit of suspendFlags and calls emit again with a null value and this continuation.
 */
package app.sports;

import coroutine.context.Continuation;

import coroutine.ContinuationImpl;

public final class SiteLoadContinuation2 extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final HandleState owner;

    public SiteLoadContinuation2(HandleState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
