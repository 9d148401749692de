/*
 * Holds the suspended state of ChatRepository.withSessionRetry, keeping the block to run across
 * suspension; on resume it stores the result, flags the frame and re-enters withSessionRetry with
 * itself.
 */
package app.chat;

import com.zalvatia.focustv.data.repository.ChatRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class WithSessionRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepository repository;
    /**
     * The one-argument function that withSessionRetry runs; it is kept here so it survives
     * suspension.
     */
    public Function1 block;
    public WithSessionRetryContinuation(ChatRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, the resume marker used by Kotlin suspend
        // frames.
        this.label |= Integer.MIN_VALUE;
        return this.repository.withSessionRetry(null, this);
    }
}
