/*
 * Holds the locals of a suspended PanelRepository call (two tokens, a params map and a timestamp),
 * plus the last result and the step label. Resuming re-enters fetchChannels.
 */
package app.panel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

public final class GuideContinuation extends ContinuationImpl {
    public String cachedToken;
    public String fallbackToken;
    public Map params;
    public long timestamp;
    public Object result;
    public int label;
    public final PanelRepository repository;

    public GuideContinuation(PanelRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks the call as a resumption.
        label |= 0x80000000;
        // The arguments are passed as null; the resumed call is given this object, which carries
        // the saved fields.
        return repository.fetchChannels(null, null, null, this);
    }
}
