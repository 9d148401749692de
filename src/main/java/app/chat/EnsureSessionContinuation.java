package app.chat;

import com.zalvatia.focustv.data.repository.ChatRepository;

public final class EnsureSessionContinuation extends yd.c_2 {
    public String sessionId;
    public Object result;
    public int label;
    public final ChatRepository repository;
    public EnsureSessionContinuation(ChatRepository repository, wd.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Top bit of label flags a resumed call; sessionId keeps state across the suspension.
        return this.repository.ensureSession(this);
    }
}
