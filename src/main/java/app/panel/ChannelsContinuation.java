/*
 * Holds the saved state of a suspended PanelRepository call: a cached token, the last result and
 * the step label. On resumption, invokeSuspend stores the result, flags the label and re-enters
 * getToken with this object so that the call continues from its recorded step.
 */
package app.panel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelsContinuation extends ContinuationImpl {
    public String cachedToken;
    public Object result;
    public int label;
    public final PanelRepository repository;

    public ChannelsContinuation(PanelRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks the call as a resumption.
        label |= 0x80000000;
        return repository.getToken(this);
    }
}
