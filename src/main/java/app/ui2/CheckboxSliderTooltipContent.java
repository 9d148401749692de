/*
 * Holds the arguments of one of three Material 3 calls, Checkbox, VerticalSlider or TooltipBox,
 * and makes that call each time j runs. The constructor that is used sets kind and decides what
 * type sits in each generic slot; j switches on kind and casts each slot back to the type that
 * constructor accepted.
 */
package app.ui2;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TooltipKt;

public final class CheckboxSliderTooltipContent implements fe.e_2 {
    // 0: checkbox, 1: vertical slider, 2: tooltip box
    public final int kind;
    /**
     * target, source, handle and extra hold a different type per kind; for example, handle is an
     * m2.h_2 for the checkbox, an fe.f_2 for the slider and a j1.fk for the tooltip. Any
     * constructor must keep its slot types in line with the casts in j, or those casts throw
     * ClassCastException.
     */
    public final Object target;
    public final Object source;
    public final Object handle;
    public final d2.t_2 modifier;
    public final Object extra;
    public final boolean flagA;
    public final boolean flagB;
    /**
     * Holds a c0.m_2 for kinds 0 and 1 and an fe.e_2 for kind 2.
     */
    public final Object lambda;
    public final int changed;
    public final int defaultBits;

    public CheckboxSliderTooltipContent(boolean flagA, fe.c_2 target, m2.h_2 source, m2.h_2 handle, d2.t_2 modifier, boolean flagB, CheckboxColors extra, c0.m_2 lambda, int changed, int defaultBits) {
        this.kind = 0;
        this.flagA = flagA;
        this.target = target;
        this.source = source;
        this.handle = handle;
        this.modifier = modifier;
        this.flagB = flagB;
        this.extra = extra;
        this.lambda = lambda;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    public CheckboxSliderTooltipContent(j1.ug target, d2.t_2 modifier, boolean flagA, boolean flagB, j1.uf_2 source, c0.m_2 lambda, fe.f_2 handle, fe.f_2 extra, int changed, int defaultBits) {
        this.kind = 1;
        this.target = target;
        this.modifier = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.source = source;
        this.lambda = lambda;
        this.handle = handle;
        this.extra = extra;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    public CheckboxSliderTooltipContent(e4.b0_2 target, fe.f_2 source, j1.fk handle, d2.t_2 modifier, fe.a_2 extra, boolean flagA, boolean flagB, fe.e_2 lambda, int changed, int defaultBits) {
        this.kind = 2;
        this.target = target;
        this.source = source;
        this.handle = handle;
        this.modifier = modifier;
        this.extra = extra;
        this.flagA = flagA;
        this.flagB = flagB;
        this.lambda = lambda;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    /**
     * The second argument is unboxed only as a type check and its value is not used; every branch
     * passes changed with bit 0 set.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                CheckboxKt.Checkbox(this.flagA, (fe.c_2) this.target, (m2.h_2) this.source, (m2.h_2) this.handle, this.modifier, this.flagB, (CheckboxColors) this.extra, (c0.m_2) this.lambda, (o1.l) obj, o1.p_2.p(this.changed | 1), this.defaultBits);
                break;
            case 1:
                SliderKt.VerticalSlider((j1.ug) this.target, this.modifier, this.flagA, this.flagB, (j1.uf_2) this.source, (c0.m_2) this.lambda, (fe.f_2) this.handle, (fe.f_2) this.extra, (o1.l) obj, o1.p_2.p(this.changed | 1), this.defaultBits);
                break;
            // Only kind 2 reaches this branch, since the constructors set no other value.
            default:
                TooltipKt.TooltipBox((e4.b0_2) this.target, (fe.f_2) this.source, (j1.fk) this.handle, this.modifier, (fe.a_2) this.extra, this.flagA, this.flagB, (fe.e_2) this.lambda, (o1.l) obj, o1.p_2.p(this.changed | 1), this.defaultBits);
                break;
        }
        return sd.a0_2.a;
    }
}
