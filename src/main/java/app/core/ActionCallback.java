/*
 * Adapts a stored action to a one-argument callback, with the int kind picking how the action is
 * run and what goes back. Some kinds call the action and return the shared sd.a0_2.a value, and
 * some return the action's own result. Others pass the action's result on to the argument object,
 * or run the action only when the argument allows it. Both fields are set once in the constructor,
 * so every call on an instance takes the same branch.
 */
package app.core;

import androidx.compose.material.SwitchKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.ProgressIndicatorKt;

public final class ActionCallback implements fe.c_2 {

    public final int kind;
    public final fe.a_2 action;
    public ActionCallback(fe.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object0) {
        Object unit = sd.a0_2.a;
        fe.a_2 action = this.action;
        switch(this.kind) {
            case 0: {
                action.invoke();
                return unit;
            }
            case 1: {
                // Kinds 1 and 2 behave the same: the action's result is cast and returned, and a
                // result of any other type throws ClassCastException.
                return (j2.b_2)action.invoke();
            }
            case 2: {
                return (j2.b_2)action.invoke();
            }
            case 3: {
                // The argument must be an o0.m1_2, or the cast throws before the action runs.
                ge.k.f(((o0.m1_2)object0), "$this$KeyboardActions");
                action.invoke();
                return unit;
            }
            case 4: {
                action.invoke();
                return unit;
            }
            case 5: {
                action.invoke();
                return unit;
            }
            case 6: {
                action.invoke();
                return unit;
            }
            case 7: {
                action.invoke();
                return unit;
            }
            case 8: {
                float switchConstant = SwitchKt.a;
                float f = ((Number)action.invoke()).floatValue();
                // OR-ing with 0L leaves the shifted value as it is, so the low 32 bits are always
                // zero and the int from ie.a_2.N(f) fills the high half; a result of 3 gives 3 <<
                // 32 = 12884901888.
                return new a4.k(0L | ((long)ie.a_2.N(f)) << 0x20);
            }
            case 9: {
                ge.k.f(((k9.g_2)object0), "it");
                // Unlike the branches that call action.invoke() with no check, where a null action
                // throws NullPointerException, kinds 9 and 10 skip a null action and still return
                // the shared value.
                if(action != null) {
                    action.invoke();
                }
                return unit;
            }
            case 10: {
                ge.k.f(((k9.g_2)object0), "it");
                if(action != null) {
                    action.invoke();
                }
                return unit;
            }
            case 11: {
                ge.k.f(((i2.b0_2)object0), "focusState");
                // object0 is cast twice, so it must be both an i2.b0_2 and an i2.c0_2, and the
                // action runs only when b() returns true.
                if(((i2.c0_2)object0).b()) {
                    action.invoke();
                }
                return unit;
            }
            case 12: {
                float appBarConstant = AppBarKt.a_3;
                ((k2.s0_2)object0).c(((Number)action.invoke()).floatValue());
                return unit;
            }
            case 13: {
                float appBarConstant = AppBarKt.a_3;
                ((k2.s0_2)object0).c(((Number)action.invoke()).floatValue());
                return unit;
            }
            case 14: {
                m2.d_2.q0((m2.d_2)object0, ((k2.t_2)action.invoke()).a, 0L, 0L, 0f, null, 126);
                return unit;
            }
            case 15: {
                float sheetConstant = ModalBottomSheetKt.a;
                action.invoke();
                return unit;
            }
            case 16: {
                action.invoke();
                return unit;
            }
            case 17: {
                action.invoke();
                return unit;
            }
            case 18: {
                float navigationConstant = NavigationItemKt.a;
                ((k2.s0_2)object0).c(((Number)action.invoke()).floatValue());
                return unit;
            }
            case 19: {
                float progressConstant = ProgressIndicatorKt.a;
                float f1 = ((Number)action.invoke()).floatValue();
                // A NaN progress is reported as 0.
                l3.z_2.q(((l3.b0_2)object0), new l3.j_2((Float.isNaN(f1) ? 0f : f1), new le.a_2(0f, 1f), 0));
                return unit;
            }
            case 20: {
                float progressConstant = ProgressIndicatorKt.a;
                float f2 = ((Number)action.invoke()).floatValue();
                // Kind 20 applies the same NaN-to-0 substitution as kind 19.
                l3.z_2.q(((l3.b0_2)object0), new l3.j_2((Float.isNaN(f2) ? 0f : f2), new le.a_2(0f, 1f), 0));
                return unit;
            }
            case 21: {
                ((Number)object0).floatValue();
                // Unboxing object0 makes a non-Number argument fail with ClassCastException; its
                // value is dropped, and the action's float comes back boxed.
                return ((Number)action.invoke()).floatValue();
            }
            default: {
                // Any kind outside 0 to 21, negative ones included, lands here, and the action
                // runs before the offset is checked.
                j2.b_2 offset = (j2.b_2)object0;
                action.invoke();
                // An unspecified offset is reported before failing.
                if((0x7FFFFFFF7FFFFFFFL & offset.a) == 9205357640488583168L) {
                    d0.b_2.c("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
                }
                throw null;
            }
        }
    }
}
