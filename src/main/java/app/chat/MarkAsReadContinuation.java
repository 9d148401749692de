/*
 * Holds the suspended state of ChatRepository.markAsRead; on resume it records the result, flags
 * the frame and calls markAsRead again with itself as the continuation.
 */
package app.chat;

import com.zalvatia.focustv.data.repository.ChatRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkAsReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepository repository;
    public MarkAsReadContinuation(ChatRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, the resume marker used by Kotlin suspend
        // frames.
        this.label |= Integer.MIN_VALUE;
        return this.repository.markAsRead(0, this);
    }
}
