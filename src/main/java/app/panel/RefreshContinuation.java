/*
 * Suspension state that holds only the last result and the step label. On resumption,
 * invokeSuspend records the result, sets the resumption bit in the label and re-enters
 * owner.hasToken with this object.
 */
package app.panel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PanelRepository owner;

    public RefreshContinuation(PanelRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks the call as a resumption.
        label |= 0x80000000;
        return owner.hasToken(this);
    }
}
