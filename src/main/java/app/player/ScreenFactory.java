/*
 * Acts as a three-argument function whose variant picks one of several jobs around the stored
 * $content lambda. Variants 0 and 1 render button content for two screens. Variant 2 measures a
 * child with a minimum height taken from $content. The default branch passes $content to a
 * clickable modifier builder.
 */
package app.player;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.material3.internal.TextFieldImplKt;

import com.zalvatia.focustv.ui.screens.GameFinderScreenKt;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;

import e0.a3_2;

public final class ScreenFactory implements fe.f_2 {
    public final int variant;
    public final fe.a_2 $content;

    /**
     * $content must fit the branch: a content lambda for 0, 1 and the default, and a supplier of
     * an a4.f_2 value for 2.
     */
    public ScreenFactory(fe.a_2 content, int variant) {
        this.variant = variant;
        this.$content = content;
    }

    @Override
    public final Object c(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                a3_2 buttonScope = (a3_2) first;
                return GameFinderScreenKt.buttonContent(this.$content, buttonScope, (o1.l) second, (Integer) third);
            case 1:
                a3_2 sitesScope = (a3_2) first;
                return SportsSitesScreenKt.buttonContent(this.$content, sitesScope, (o1.l) second, (Integer) third);
            case 2:
                b3.b1_2 measureScope = (b3.b1_2) first;
                b3.y0_2 measurable = (b3.y0_2) second;
                a4.a_2 constraints = (a4.a_2) third;
                float textFieldDefault = TextFieldImplKt.a;
                // $content is invoked on every measure pass, so the height can change between
                // passes.
                float heightDp = ((a4.f_2) this.$content.invoke()).m;
                // an unspecified (NaN) height adds no minimum
                int heightPx = a4.f_2.b(heightDp, Float.NaN) ? 0 : measureScope.z0(heightDp);
                long packedConstraints = constraints.a;
                b3.q1_2 placeable = measurable.q(a4.a_2.b(constraints.a, 0, 0, a4.b_2.f(heightPx, packedConstraints), 0, 11));
                // The layout takes the placeable's own measured width and height.
                int width = placeable.m;
                int height = placeable.n;
                b1.o_2 placement = new b1.o_2(placeable, 19);
                return measureScope.X(width, height, td.s_2.m, placement);
            default:
                d2.t_2 modifier = (d2.t_2) first;
                return ClickableKt.a(this.$content, modifier, (o1.l) second, (Integer) third);
        }
    }
}
