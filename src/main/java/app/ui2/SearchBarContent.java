/*
 * Captures every argument of a SearchBarImpl call and, when invoked with a composer, replays them
 * in the same order. The first flag word gets bit 0 set and, like the second, goes through
 * o1.p_2.p, while the third is passed unchanged.
 */
package app.ui2;

import androidx.compose.material3.SearchBarKt;

public final class SearchBarContent implements fe.e_2 {
    public SearchBarContent(u.b_2 colors, o1.x0_2 shapes, o1.z0_2 inputColors, o1.z0_2 outlineColors, d2.t_2 modifier, fe.e_2 content, k2.v0_2 textStyle, SearchBarInsets insets, float expandedHeight, float collapsedHeight, e0.t3_2 shape, fe.f_2 trailingContent, int changedFlags, int changedFlags2, int changedFlags3) {
        this.colors = colors;
        this.shapes = shapes;
        this.inputColors = inputColors;
        this.outlineColors = outlineColors;
        this.modifier = modifier;
        this.content = content;
        this.textStyle = textStyle;
        this.insets = insets;
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.shape = shape;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    public final u.b_2 colors;
    public final o1.x0_2 shapes;
    public final o1.z0_2 inputColors;
    public final o1.z0_2 outlineColors;
    public final d2.t_2 modifier;
    public final fe.e_2 content;
    public final k2.v0_2 textStyle;
    public final SearchBarInsets insets;
    public final float expandedHeight;
    public final float collapsedHeight;
    public final e0.t3_2 shape;
    public final fe.f_2 trailingContent;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;


    @Override
    public final Object j(Object it, Object p1) {
        o1.l composer = (o1.l) it;
        ((Integer) p1).intValue();
        // Several neighbouring slots share a type: the two o1.z0_2 values, and expandedHeight next
        // to collapsedHeight. The order must match SearchBarImpl_j1jLAyQ exactly, since a swap
        // would still compile. The boxed Integer argument is only unboxed and plays no part in the
        // call.
        SearchBarKt.SearchBarImpl_j1jLAyQ(this.colors, this.shapes, this.inputColors, this.outlineColors, this.modifier, this.content, this.textStyle, this.insets, this.expandedHeight, this.collapsedHeight, this.shape, this.trailingContent, composer, o1.p_2.p(this.changedFlags | 1), o1.p_2.p(this.changedFlags2), this.changedFlags3);
        return sd.a0_2.a;
    }
}
