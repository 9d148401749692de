/*
 * Restart callback that calls AppBarKt.TopAppBar_cJHQLPU again with every argument captured at
 * construction, using the composer it is given. Each call rebuilds the flags from the stored
 * values, so repeated calls pass the same inputs.
 */
package app.ui2;

import androidx.compose.material3.AppBarKt;

import app.ui2.jk;
import app.ui2.mk;

public final class TopAppBarLambda implements fe.e_2 {
    public final fe.e_2 $modifier;
    public final fe.e_2 $navigationIcon;
    public final d2.t_2 $actions;
    public final fe.e_2 $title;
    public final fe.f_2 $scrollBehavior;
    public final d2.e_2 $verticalAlignment;
    public final float $height;
    public final e0.t3_2 $insets;
    public final jk $shape;
    public final mk $colors;
    /**
     * Both flag words are copied unchanged from the original call site. Only $$changed is adjusted
     * before each call; $$default is passed through as stored.
     */
    public final int $$changed;
    public final int $$default;

    public TopAppBarLambda(fe.e_2 modifier, fe.e_2 navigationIcon, d2.t_2 actions, fe.e_2 title, fe.f_2 scrollBehavior,
            d2.e_2 verticalAlignment, float height, e0.t3_2 insets, jk shape, mk colors, int changed, int defaults) {
        this.$modifier = modifier;
        this.$navigationIcon = navigationIcon;
        this.$actions = actions;
        this.$title = title;
        this.$scrollBehavior = scrollBehavior;
        this.$verticalAlignment = verticalAlignment;
        this.$height = height;
        this.$insets = insets;
        this.$shape = shape;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        o1.l composer = (o1.l) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags and converts them through o1.p_2.p before the
        // call. For example, a stored 6 becomes 7 before conversion, while a value that already
        // has the bit stays the same.
        int changed = o1.p_2.p(this.$$changed | 1);
        // The captured values are passed in the same order in which the constructor received them.
        AppBarKt.TopAppBar_cJHQLPU(this.$modifier, this.$navigationIcon, this.$actions, this.$title, this.$scrollBehavior, this.$verticalAlignment, this.$height, this.$insets, this.$shape, this.$colors, composer, changed, this.$$default);
        return sd.a0_2.a;
    }
}
