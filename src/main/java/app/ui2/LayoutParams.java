/*
 * Immutable holder grouping a modifier, two sheet-state objects, a text style, a shape, colors and
 * two composable lambdas into one value. The constructor only assigns the eight fields, and
 * nothing in this class reads them.
 */
package app.ui2;

public final class LayoutParams {
    public LayoutParams(d2.t_2 modifier, SheetStateHolder state, k2.v0_2 textStyle, SheetContentState sheetState, fe.e_2 sheetContent, e0.t3_2 shape, e0.l colors, fe.e_2 body) {
        this.modifier = modifier;
        this.state = state;
        this.textStyle = textStyle;
        this.sheetState = sheetState;
        this.sheetContent = sheetContent;
        this.shape = shape;
        this.colors = colors;
        this.body = body;
    }

    public final d2.t_2 modifier;
    public final SheetStateHolder state;
    public final k2.v0_2 textStyle;
    public final SheetContentState sheetState;
    public final fe.e_2 sheetContent;
    public final e0.t3_2 shape;
    public final e0.l colors;
    public final fe.e_2 body;
}
