/*
 * Continuation object for a suspending call in a0.q5_2.j. It keeps an x2.h0_2 and x2.l across
 * suspensions and, on resume, records the result, sets label's high bit and re-enters j.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SheetContinuation extends ContinuationImpl {
    public x2.h0_2 sheetState;
    public x2.l event;
    public Object value;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // marks the call as a resumption
        label |= 0x80000000;
        // Both leading arguments are passed as null, with this continuation last.
        return a0.q5_2.j(null, null, this);
    }

    public SheetContinuation(Continuation continuation) {
        super(continuation);
    }
}
