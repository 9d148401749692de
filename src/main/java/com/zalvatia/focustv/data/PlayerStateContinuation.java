/*
 * Holds the suspension state for EpgRepository.load. Resuming stores the result, sets the
 * resumption bit on label, and calls load again with this object as its continuation.
 */
package com.zalvatia.focustv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.sports4.XyzStreamsManager;

public final class PlayerStateContinuation extends ContinuationImpl {
    /**
     * Nothing in this class reads or writes this field; it stays null unless it is set from
     * outside.
     */
    public XyzStreamsManager L$0;
    public int label;
    public Object result;
    public final EpgRepository this$0;

    public PlayerStateContinuation(EpgRepository epgRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = epgRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
