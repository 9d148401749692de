/*
 * Suspension state that holds a timestamp, the last result and the step label. On resumption,
 * invokeSuspend records the result, flags the label and re-enters repository.fetchPackages with a
 * null first argument and this continuation.
 */
package app.panel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PackagesContinuation extends ContinuationImpl {
    public long timestamp;
    public Object result;
    public int label;
    public final PanelRepository repository;

    public PackagesContinuation(PanelRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks the call as a resumption.
        label |= 0x80000000;
        return repository.fetchPackages(null, this);
    }
}
