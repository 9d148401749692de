package app.chat;

import com.zalvatia.focustv.data.repository.ChatRepository;

public final class MarkAsReadContinuation extends yd.c_2 {
    public Object result;
    public int label;
    public final ChatRepository repository;
    public MarkAsReadContinuation(ChatRepository repository, wd.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Top bit of label flags a resumed call; markAsRead gets 0 rather than the original
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.markAsRead(0, this);
    }
}
