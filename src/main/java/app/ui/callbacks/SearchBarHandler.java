/*
 * Merges four one-argument callbacks that share valueState and onChange, chosen by kind: 0 lays
 * out a lazy row of items from the list in valueState, 1 submits typed text on a keyboard action,
 * 2 stores a text layout result and passes it on, and any other kind maps an offset through the
 * stored layout result.
 */
package app.ui.callbacks;

import androidx.compose.foundation.lazy.LazyListScope;

import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt$NativeLiveGameCard$lambda$17$0$3$0$1$0$$inlined$items$default$4;

import ge.k;

import java.util.List;

public final class SearchBarHandler implements fe.c_2 {

    // selects which of the merged callbacks runs
    public final int kind;

    public final o1.z0_2 valueState;
    public final fe.c_2 onChange;

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                LazyListScope scope = (LazyListScope) argument;
                k.f(scope, "$this$LazyRow");
                List list = (List) this.valueState.getValue();
                a0.a_2 keyFunction = new a0.a_2(24);
                int size = list.size();
                // The row gets one item per list element, keyed through a0.a_2(24) and built by
                // content that receives both the list and onChange.
                scope.a(size, new b2.a_2(keyFunction, 6, list), new ListIndexLambda(6, list), new w1.d_2(802480018, new NativeGameFinderContentKt$NativeLiveGameCard$lambda$17$0$3$0$1$0$$inlined$items$default$4(list, this.onChange), true));
                return sd.a0_2.a;
            case 1:
                k.f((o0.m1_2) argument, "$this$KeyboardActions");
                // onChange is called before valueState is set to "", so the callback gets the
                // submitted text; both steps happen only when oe.r_2.j0 is false for it.
                if (!oe.r_2.j0((String) this.valueState.getValue())) {
                    this.onChange.invoke((String) this.valueState.getValue());
                    this.valueState.setValue("");
                }
                return sd.a0_2.a;
            case 2:
                o3.m0_2 layoutResult = (o3.m0_2) argument;
                this.valueState.setValue(layoutResult);
                this.onChange.invoke(layoutResult);
                return sd.a0_2.a;
            default:
                j2.b_2 offset = (j2.b_2) argument;
                o3.m0_2 layoutResult2 = (o3.m0_2) this.valueState.getValue();
                // While valueState holds null, for example before any layout result is stored, the
                // offset is dropped and onChange is not called.
                if (layoutResult2 != null) {
                    this.onChange.invoke(layoutResult2.b.g(offset.a));
                }
                return sd.a0_2.a;
        }
    }

    public SearchBarHandler(int kind, fe.c_2 onChange, o1.z0_2 valueState) {
        this.kind = kind;
        this.valueState = valueState;
        this.onChange = onChange;
    }

    /**
     * This constructor always yields kind 1.
     */
    public SearchBarHandler(fe.c_2 onChange, o1.z0_2 valueState) {
        this.kind = 1;
        this.onChange = onChange;
        this.valueState = valueState;
    }
}
