package app.ui;

import coroutine.context.Continuation;
import coroutine.impl.ContinuationImpl;

/**
 * Resumes the owner's handle call with this continuation, keeping the resumed value in result.
 */
public final class DelegatingContinuation extends ContinuationImpl {
    public final HandleState owner;
    public Object result;
    public int label;

    public DelegatingContinuation(HandleState handleState, Continuation continuation) {
        super(continuation);
        this.owner = handleState;
    }

    @Override // coroutine.impl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        // The other two arguments are passed as null on resumption.
        return this.owner.handle(null, null, this);
    }
}
