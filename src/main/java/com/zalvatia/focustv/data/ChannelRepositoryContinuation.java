/*
 * Holds the suspension state for ChannelItem.emit. On resumption it stores the incoming result,
 * sets the resumption bit on label, and calls emit again with a null value and itself, so emit
 * receives the saved label and result.
 */
package com.zalvatia.focustv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelRepositoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChannelItem this$0;

    public ChannelRepositoryContinuation(ChannelItem channelItem, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = channelItem;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
