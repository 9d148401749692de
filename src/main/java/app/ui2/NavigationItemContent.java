/*
 * Replays a captured navigation item call. When invoked with a composer, it forwards selected,
 * textStyle, icon, enabled, label and changedFlags to NavigationItemKt.d.
 */
package app.ui2;

import androidx.compose.material3.NavigationItemKt;

public final class NavigationItemContent implements fe.e_2 {
    public final boolean selected;

    public NavigationItemContent(boolean selected, o3.q0_2 textStyle, NavigationItemStyle icon, boolean enabled, fe.e_2 label, int changedFlags) {
        this.selected = selected;
        this.textStyle = textStyle;
        this.icon = icon;
        this.enabled = enabled;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    public final o3.q0_2 textStyle;
    public final NavigationItemStyle icon;
    public final boolean enabled;
    public final fe.e_2 label;
    public final int changedFlags;


    @Override
    public final Object j(Object it, Object p1) {
        o1.l composer = (o1.l) it;
        ((Integer) p1).getClass();
        // changedFlags is passed exactly as stored, without setting bit 0 and without any further
        // call on the value.
        NavigationItemKt.d(this.selected, this.textStyle, this.icon, this.enabled, this.label, composer, this.changedFlags);
        return sd.a0_2.a;
    }
}
