/*
 * Callbacks that compute how much vertical room a dropdown menu has and store it in an integer
 * state. Both read the window's visible display frame from a view and the anchor's
 * LayoutCoordinates from a holder, then write a height derived from them and offset. Variant 0
 * does the arithmetic itself and leaves the state alone when no coordinates are known. Variant 1
 * delegates to ExposedDropdownMenuKt.a and falls back to SelectionBounds.ZERO for a missing or
 * detached anchor.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.material3.ExposedDropdownMenuKt;

import app.graphics.Color;
import app.ui2.MenuAnchorHolder;
import convert.SizeConversions;
import functions.Function0;
import geom.Rects;
import geometry.SelectionBounds;
import lang.Unit;
import measure.CoordinatesUtils;
import measure.LayoutCoordinates;
import node.ValueRef;
import runtime.IntValueState;
import runtime.MutableState2;
import runtime.SnapshotIntState;
import runtime.State;
import unit.PixelRect;

public final class DropdownOffsetUpdater implements Function0 {

    public final int variant;
    public final Object state;
    /**
     * Pixels subtracted from the available height in variant 0, or passed along with the frame and
     * bounds in variant 1.
     */
    public final int offset;
    public final IntValueState offsetState;
    public final Object anchor;

    public DropdownOffsetUpdater(RootViewHolder holder, ValueRef ref, int i, IntValueState intState) {
        this.variant = 0;
        this.anchor = holder;
        this.state = ref;
        this.offset = i;
        this.offsetState = intState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        IntValueState intState = this.offsetState;
        Object obj = this.state;
        int i2 = this.offset;
        Object target = this.anchor;
        switch (i) {
            case 0:
                RootViewHolder holder = (RootViewHolder) target;
                ValueRef ref = (ValueRef) obj;
                // The visible frame is read again on each call rather than cached.
                View rootView = holder.view;
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                PixelRect visibleFrame = Color.toPixelRect(rect);
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) ref.value;
                if (layoutCoordinates != null) {
                    float top = CoordinatesUtils.boundsInWindow(layoutCoordinates, true).top;
                    int visibleTop = visibleFrame.top;
                    // The room is the larger of the space above the anchor and the space below it,
                    // minus offset, truncated to an int. For example, anchor top 300 and bottom
                    // 400, frame top 50 and bottom 2000, and offset 16 give max(250, 1550) - 16 =
                    // 1534.
                    int menuHeight = (int) Math.max(top - visibleTop, visibleFrame.bottom - visibleTop - CoordinatesUtils.boundsInWindow(layoutCoordinates, true).bottom) - i2;
                    ((SnapshotIntState) intState).setIntValue(menuHeight);
                }
                return unit;
            default:
                MenuAnchorHolder anchorHolder = (MenuAnchorHolder) target;
                State stateValue = (MutableState2) obj;
                float f4dp = ExposedDropdownMenuKt.a;
                View view = anchorHolder.view;
                Rect rect3 = new Rect();
                view.getWindowVisibleDisplayFrame(rect3);
                PixelRect rest = Color.toPixelRect(rect3);
                LayoutCoordinates utils = (LayoutCoordinates) stateValue.getValue();
                // An anchor is used only when it is non-null and attached; its bounds start at the
                // window offset of its origin and span its size.
                int availableHeight = ExposedDropdownMenuKt.a(rest, utils != null && utils.isAttached() ? Rects.fromOffsetAndSize(utils.toWindowOffset(0L), SizeConversions.toSize(utils.getSize())) : SelectionBounds.ZERO, i2);
                ((SnapshotIntState) intState).setIntValue(availableHeight);
                return unit;
        }
    }

    /**
     * Builds variant 1; the state must hold LayoutCoordinates or null.
     */
    public DropdownOffsetUpdater(MenuAnchorHolder anchorHolder, int i, MutableState2 mutableState2, IntValueState intState) {
        this.variant = 1;
        this.anchor = anchorHolder;
        this.offset = i;
        this.state = mutableState2;
        this.offsetState = intState;
    }
}
