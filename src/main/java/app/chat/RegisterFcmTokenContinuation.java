package app.chat;

import com.zalvatia.focustv.data.repository.ChatRepository;

public final class RegisterFcmTokenContinuation extends yd.c_2 {
    public String token;
    public Object result;
    public int label;
    public final ChatRepository repository;
    public RegisterFcmTokenContinuation(ChatRepository repository, wd.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Top bit of label flags a resumed call; registerFcmToken gets null, and token keeps state
        // across suspension.
        this.label |= Integer.MIN_VALUE;
        return this.repository.registerFcmToken(null, this);
    }
}
