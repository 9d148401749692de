/*
 * Suspension frame for loadMatchOffers that stores the site id, the last result and the resume
 * label, and re-enters that method when resumed.
 */
package app.sports;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SiteLoadContinuation extends ContinuationImpl {
    public String siteId;
    public Object result;
    public int label;
    public final GameFinderViewModel loader;

    public SiteLoadContinuation(GameFinderViewModel loader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption for the loadMatchOffers state machine.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadMatchOffers(null, null, null, null, null, null, this);
    }
}
