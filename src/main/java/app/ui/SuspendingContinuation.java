/*
 * Holds the resume result and label for FlingConnection.postFling, and re-enters postFling with
 * itself when resumed.
 */
package app.ui;

import coroutines.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public long lastTime;
    public final FlingConnection owner;

    public SuspendingContinuation(FlingConnection connection, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, following the usual
        // coroutine state-machine convention.
        this.label |= Integer.MIN_VALUE;
        FlingConnection connection = this.owner;
        return connection.postFling(0L, 0L, this);
    }
}
