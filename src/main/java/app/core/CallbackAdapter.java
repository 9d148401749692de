package app.core;

import com.zalvatia.focustv.ui.components.VoiceCommandDialogKt;

public final class CallbackAdapter implements fe.f_2 {

    public final int kind;
    public final fe.c_2 action;
    public CallbackAdapter(fe.c_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Kind 0 wraps the change's c field in j2.b_2 for action. Every other kind renders
     * QuickVoiceChips with the three arguments cast.
     */
    @Override
    public final Object c(Object object0, Object object1, Object object2) {
        switch(this.kind) {
            case 0: {
                fe.c_2 action = this.action;
                x2.s_2 change = (x2.s_2)object1;
                action.invoke(new j2.b_2(change.c));
                return sd.a0_2.a;
            }
            default: {
                return VoiceCommandDialogKt.QuickVoiceChips(this.action, (e0.r1_2)object0, ((o1.l)object1), ((int)(((Integer)object2))));
            }
        }
    }
}
