/*
 * Implements the exposed dropdown menu box scope over four state holders supplied by the caller.
 * Method b reads expandedState to report whether the menu is open. The anchor-bounds and
 * menu-width holders are passed into the v6_2 node that modifier a attaches, which uses them to
 * size the menu.
 */
package app.ui2;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;

import app.ui2.r6_2;
import app.ui2.v6_2;

public final class DropdownBoxScopeImpl extends ExposedDropdownMenuBoxScope {
    public final o1.y0_2 anchorBounds;
    public final o1.y0_2 menuWidth;
    public final o1.z0_2 selectedItemState;
    public final o1.z0_2 expandedState;

    public DropdownBoxScopeImpl(o1.z0_2 expandedState, o1.z0_2 selectedItemState, o1.y0_2 anchorBounds, o1.y0_2 menuWidth) {
        this.expandedState = expandedState;
        this.selectedItemState = selectedItemState;
        this.anchorBounds = anchorBounds;
        this.menuWidth = menuWidth;
    }

    @Override
    public final d2.t_2 a(d2.t_2 modifier, boolean matchAnchorWidth) {
        // The v6_2 node receives matchAnchorWidth together with both size holders.
        return b3.b0_2.i(modifier, new v6_2(matchAnchorWidth, this.anchorBounds, this.menuWidth));
    }

    @Override
    public final boolean b() {
        return ((Boolean) this.expandedState.getValue()).booleanValue();
    }

    @Override
    public final String c() {
        ((r6_2) this.selectedItemState.getValue()).getClass();
        return "PrimaryNotEditable";
    }
}
