/*
 * Holds the suspended state of ChatRepository.ensureSession, keeping a session id across
 * suspension; on resume it stores the result, flags the frame and re-enters ensureSession with
 * itself.
 */
package app.chat;

import com.zalvatia.focustv.data.repository.ChatRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnsureSessionContinuation extends ContinuationImpl {
    public String sessionId;
    public Object result;
    public int label;
    public final ChatRepository repository;
    public EnsureSessionContinuation(ChatRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so the label still carries the step to
        // resume at.
        this.label |= Integer.MIN_VALUE;
        return this.repository.ensureSession(this);
    }
}
