/*
 * Suspension state that holds a cached token, a timestamp, the last result and the step label. On
 * resumption, invokeSuspend records the result, flags the label and re-enters owner.fetchGuide
 * with zero and null arguments, passing this continuation.
 */
package app.panel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramContinuation extends ContinuationImpl {
    public String cachedToken;
    public long timestamp;
    public Object result;
    public int label;
    public final PanelRepository owner;

    public ProgramContinuation(PanelRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks the call as a resumption.
        label |= 0x80000000;
        return owner.fetchGuide(0, null, null, this);
    }
}
