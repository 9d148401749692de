/*
 * Suspension state for PanelRepository.refreshGuide, holding a saved token, a timestamp, the last
 * result and the step label. invokeSuspend records the result, marks the label as a resumption and
 * re-enters refreshGuide, passing this object in place of its first argument.
 */
package app.panel;

import coroutines.ContinuationImpl;

public final class GuideRefreshContinuation extends ContinuationImpl {
    public String cachedToken;
    public long timestamp;
    public Object result;
    public int label;
    public final PanelRepository owner;

    public GuideRefreshContinuation(PanelRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks the call as a resumption.
        label |= 0x80000000;
        return owner.refreshGuide(null, this);
    }
}
