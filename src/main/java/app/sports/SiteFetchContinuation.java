/*
 * Holds the suspended state of MainViewModel.loadInitialChannels. On resumption it saves the value
 * in result, sets the sign bit of suspendFlags and calls loadInitialChannels again with itself,
 * passing 0 and 0L.
 */
package app.sports;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SiteFetchContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public long startTime;
    public long elapsedTime;
    public int pendingFlags;
    public int pendingIndex;
    public final MainViewModel owner;

    public SiteFetchContinuation(MainViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.loadInitialChannels(0, 0L, this);
    }
}
