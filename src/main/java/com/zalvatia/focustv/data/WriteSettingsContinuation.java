/*
 * Holds the suspension state for HandleState.emit. Resuming stores the result, sets the resumption
 * bit in label, and calls emit once more with a null value and this object, so emit gets the saved
 * label and result.
 */
package com.zalvatia.focustv.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sports.HandleState;

public final class WriteSettingsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HandleState this$0;

    public WriteSettingsContinuation(HandleState handleState, Continuation continuation) {
        super(continuation);
        this.this$0 = handleState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
