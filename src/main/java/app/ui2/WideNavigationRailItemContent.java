/*
 * Keeps the arguments of a WideNavigationRailItem_pli_t6k call and makes that call each time j
 * runs, passing the o1.l it is given.
 */
package app.ui2;

import androidx.compose.material3.WideNavigationRailKt;

public final class WideNavigationRailItemContent implements fe.e_2 {
    public final boolean selected;
    public final fe.a_2 icon;
    public final fe.e_2 label;
    public final fe.e_2 badge;
    public final boolean enabled;
    public final d2.t_2 modifier;
    public final boolean alwaysShowLabel;
    public final int changed;
    public final j1.ya_2 interactionSource;
    public final c0.m_2 shape;
    public final int defaultBits;
    public final int extraBits;

    public WideNavigationRailItemContent(boolean selected, fe.a_2 icon, fe.e_2 label, fe.e_2 badge, boolean enabled, d2.t_2 modifier, boolean alwaysShowLabel, int changed, j1.ya_2 interactionSource, c0.m_2 shape, int defaultBits, int extraBits) {
        this.selected = selected;
        this.icon = icon;
        this.label = label;
        this.badge = badge;
        this.enabled = enabled;
        this.modifier = modifier;
        this.alwaysShowLabel = alwaysShowLabel;
        this.changed = changed;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
    }

    /**
     * The second argument must be an Integer, but its value is ignored; the result is always
     * sd.a0_2.a.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Fields go out as stored: the field named changed goes eighth, right after
        // alwaysShowLabel, while defaultBits, with its lowest bit set, follows the o1.l, and
        // extraBits goes last unchanged.
        WideNavigationRailKt.WideNavigationRailItem_pli_t6k(this.selected, this.icon, this.label, this.badge, this.enabled, this.modifier, this.alwaysShowLabel, this.changed, this.interactionSource, this.shape, (o1.l) obj, o1.p_2.p(this.defaultBits | 1), this.extraBits);
        return sd.a0_2.a;
    }
}
