package app.chat;

import com.zalvatia.focustv.data.repository.ChatRepository;

public final class WithSessionRetryContinuation extends yd.c_2 {
    public Object result;
    public int label;
    public final ChatRepository repository;
    public fe.c_2 block;
    public WithSessionRetryContinuation(ChatRepository repository, wd.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Top bit of label flags a resumed call; withSessionRetry gets null, and block keeps state
        // across suspension.
        this.label |= Integer.MIN_VALUE;
        return this.repository.withSessionRetry(null, this);
    }
}
