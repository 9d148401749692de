/*
 * Holds the saved state of MatchResolver.resolveStreams between resumptions: its fields carry the
 * iterator, the LinkedHashMap being filled, the current provider and a streams map across
 * suspension points. On resume, invokeSuspend stores the incoming value and re-enters
 * resolveStreams with this object.
 */
package app.sports3;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveStreamsContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public Iterator iterator;
    public LinkedHashMap resultMap;
    public SiteProvider provider;
    public Map streamsMap;
    public final MatchResolver resolver;

    public ResolveStreamsContinuation(MatchResolver serviceVar, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.resolver = serviceVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so the resolver continues from the saved state.
        this.stateFlags |= Integer.MIN_VALUE;
        // Both other arguments are null because a resumed call reads its inputs from this object's
        // fields.
        return this.resolver.resolveStreams(null, null, this);
    }
}
