package app.ui.callbacks;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;

import com.zalvatia.focustv.core.design.components.ShimmerKt;
import com.zalvatia.focustv.ui.components.LoginButtonKt;

/**
 * Composable lambda shared by several call sites; {@link #mode} selects
 * which body runs.
 */
public final class ContentLambda implements fe.e_2 {
    public final int mode;
    public final Object target;
    public final int number;
    public final Object value;
    public final int flags;

    /**
     * The incoming changed argument is only unboxed, so a null or non-Integer fails there, and its
     * value is never used. Each body instead passes a stored mask with its low bit set.
     */
    @Override
    public final Object j(Object composerArg, Object changedArg) {
        // The meaning of number and flags depends on mode. In modes 0 and 5 number is the changed
        // mask and flags the default mask. In modes 1 to 4 number is the item index and flags the
        // changed mask.
        switch (mode) {
            case 0: {
                fe.a_2 onClick = (fe.a_2) target;
                d2.t_2 modifier = (d2.t_2) value;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                LoginButtonKt.LoginButton(onClick, modifier, composer, o1.p_2.p(number | 1), flags);
                break;
            }
            case 1: {
                g0.l provider = (g0.l) target;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(flags | 1);
                provider.Item(number, value, composer, changed);
                break;
            }
            case 2: {
                h0.l provider = (h0.l) target;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(flags | 1);
                provider.Item(number, value, composer, changed);
                break;
            }
            case 3: {
                j0.e_2 provider = (j0.e_2) target;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(flags | 1);
                provider.Item(number, value, composer, changed);
                break;
            }
            case 4: {
                PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) target;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                int changed = o1.p_2.p(flags | 1);
                provider.Item(number, value, composer, changed);
                break;
            }
            default: {
                d2.t_2 modifier = (d2.t_2) value;
                k2.v0_2 shape = (k2.v0_2) target;
                o1.l composer = (o1.l) composerArg;
                ((Integer) changedArg).intValue();
                ShimmerKt.ShimmerBox(modifier, shape, composer, o1.p_2.p(number | 1), flags);
                break;
            }
        }
        return sd.a0_2.a;
    }

    /**
     * The mode must match the provider's concrete type: 1 for g0.l, 2 for h0.l, 3 for j0.e_2, 4
     * for PagerLazyLayoutItemProvider. Otherwise the cast in j fails.
     */
    public ContentLambda(LazyLayoutItemProvider provider, int index, Object key, int flags, int mode) {
        this.mode = mode;
        target = provider;
        number = index;
        value = key;
        this.flags = flags;
    }

    /**
     * Always mode 5, which has no case of its own and runs the default ShimmerBox body.
     */
    public ContentLambda(d2.t_2 modifier, k2.v0_2 shape, int changed, int flags) {
        mode = 5;
        value = modifier;
        target = shape;
        number = changed;
        this.flags = flags;
    }

    public ContentLambda(fe.a_2 onClick, d2.t_2 modifier, int changed, int flags) {
        mode = 0;
        target = onClick;
        value = modifier;
        number = changed;
        this.flags = flags;
    }
}
