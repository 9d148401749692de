/*
 * Emits a box node holding the captured tooltip content. The box modifier is built with e0.g3.u
 * from TooltipKt.c, TooltipKt.b and the captured spacing, then wrapped by e0.b_2.v with
 * TooltipKt.e. The node is started with impl.r0 and then either created or reused, depending on
 * impl.S. Its measure policy, locals, key hash and modifier are set next, and impl.u(true) is
 * called last. Inside, the content runs with two composition locals provided.
 */
package app.ui2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;

public final class TooltipContent implements fe.e_2 {
    public TooltipContent(float spacing, long contentColor, fe.e_2 content) {
        this.spacing = spacing;
        this.contentColor = contentColor;
        this.content = content;
    }

    public final float spacing;
    public final long contentColor;
    public final fe.e_2 content;


    @Override
    public final Object j(Object receiver, Object changed) {
        o1.l composer = (o1.l) receiver;
        int flags = ((Number) changed).intValue();
        ComposerImpl impl = (ComposerImpl) composer;
        // The box is emitted only when impl.c0 returns true; otherwise impl.f0 is called and
        // nothing is built.
        if (!impl.c0(flags & 1, (flags & 3) != 2)) {
            impl.f0();
        } else {
            float minWidth = TooltipKt.c;
            d2.t_2 sizedModifier = e0.g3.u(d2.q_2.m, minWidth, TooltipKt.b, this.spacing, 0.0f, 8);
            float padding = TooltipKt.e;
            d2.t_2 paddedModifier = e0.b_2.v(sizedModifier, padding);
            b3.z0_2 measurePolicy = BoxKt.c(d2.d_2.m, false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
            o1.n1_2 localMap = impl.o();
            d2.t_2 materializedModifier = d2.a_2.c(impl, paddedModifier);
            d3.h_2.a.getClass();
            d3.f_2 constructor = d3.g_2.b;
            impl.r0();
            // When impl.S is true, impl.n is called with the node constructor; otherwise impl.B0
            // is called.
            if (impl.S) {
                impl.n(constructor);
            } else {
                impl.B0();
            }
            o1.p_2.n(impl, measurePolicy, d3.g_2.f);
            o1.p_2.n(impl, localMap, d3.g_2.e);
            d3.e_2 setCompositeKeyHash = d3.g_2.g;
            // The key hash is written when impl.S is true, or when ge.k.b returns false for the
            // current slot value and the hash.
            if (impl.S || !ge.k.b(impl.X(), compositeKeyHash)) {
                a0.g3.s(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash);
            }
            o1.p_2.n(impl, materializedModifier, d3.g_2.d);
            // Two locals wrap the content: the captured contentColor under LocalContentColor, and
            // a value from TextKt.a built from the typography entry read by TypographyKt.getValue.
            CompositionLocalKt.CompositionLocalProvider(new o1.r1_2[]{a0.g3.q(this.contentColor, ContentColorLocals.LocalContentColor), TextKt.a.c(TypographyKt.getValue(n1.l1_2.d, impl, 6))}, this.content, impl, 8);
            // Called after every node property above has been set and the content has run.
            impl.u(true);
        }
        return sd.a0_2.a;
    }
}
