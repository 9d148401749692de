/*
 * Stores four captured values and a case index. When called with a receiver, composer and change
 * flags, it casts the four values to the parameter types of one of six composable targets, calls
 * that target and returns its result. The typed constructor always selects the default case, while
 * the generic constructor accepts any index. Values given to the generic constructor must have the
 * types the chosen case casts to, or c throws ClassCastException.
 */
package app.ui.callbacks;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import com.zalvatia.focustv.MainActivityKt;
import com.zalvatia.focustv.ui.components.GenericDialogsKt;
import com.zalvatia.focustv.ui.multiview.StreamHighlightsDialogKt;

import e0.v_2;

import fe.f_2;

import java.util.List;

import o0.p1_2;

import o1.x2_2;

public final class ComposeDispatchLambda implements f_2 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeDispatchLambda(fe.e_2 content, ContextMenuScope modifier, f_2 style, fe.a_2 keyboardActions) {
        // Set to 5 so this constructor's typed fields line up with the casts in the default
        // branch.
        this.caseIndex = 5;
        this.first = content;
        this.second = modifier;
        this.third = style;
        this.fourth = keyboardActions;
    }

    @Override
    public final Object c(Object value, Object composer, Object changed) {
        // Indexes 0 to 4 have their own cases, and every other value reaches the default.
        switch (caseIndex) {
            case 0:
                return GenericDialogsKt.SingleButtonDialogActions((String) this.first, (String) this.second, (String) this.third, (fe.a_2) this.fourth, (v_2) value, (o1.l) composer, (Integer) changed);
            case 1:
                return StreamHighlightsDialogKt.HighlightsDialogBody((o1.z0_2) this.first, (o1.z0_2) this.second, (o1.z0_2) this.third, (List) this.fourth, (e0.y_2) value, (o1.l) composer, (Integer) changed);
            case 2:
                return LazyLayoutKt.a((i0.n0_2) this.first, (d2.t_2) this.second, (i0.f0_2) this.third, (x2_2) this.fourth, (SaveableStateHolder) value, (o1.l) composer, (Integer) changed);
            case 3:
                return TextFieldCursorKt.a((k2.p_2) this.first, (p1_2) this.second, (t3.y_2) this.third, (t3.r_2) this.fourth, (d2.t_2) value, (o1.l) composer, (Integer) changed);
            case 4:
                return MainActivityKt.StarfieldBackground((x2_2) this.first, (x2_2) this.second, (x2_2) this.third, (x2_2) this.fourth, (e0.y_2) value, (o1.l) composer, (Integer) changed);
            default:
                return ContextMenuScope.a((fe.e_2) this.first, (ContextMenuScope) this.second, (f_2) this.third, (fe.a_2) this.fourth, (z.b_2) value, (o1.l) composer, (Integer) changed);
        }
    }

    /**
     * first to fourth must follow the argument order of the target for caseIndex. Index 0, for
     * example, needs three Strings followed by an fe.a_2.
     */
    public ComposeDispatchLambda(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
