/*
 * Padding values that forward all four queries to whatever object the held state currently
 * contains, so storing a new value changes every later result.
 */
package app.ui;

import androidx.compose.runtime.SnapshotStateKt;

import layout.Shape;
import layout.TextFieldColorsHolder;
import runtime.MutableState;
import unit.LayoutDirection;

public final class MutableStatePaddingValues implements TextFieldColorsHolder {

    /**
     * Starts as a Shape of four zeros, so each padding reads 0 until the value is replaced. Any
     * value stored here must implement TextFieldColorsHolder, or the casts below throw
     * ClassCastException.
     */
    public final MutableState state;

    public MutableStatePaddingValues() {
        float f = 0;
        this.state = SnapshotStateKt.d(new Shape(f, f, f, f));
    }

    @Override // layout.TextFieldColorsHolder
    public final float calculateTopPadding() {
        // The state is read on each call rather than cached, so readers always see its current
        // value.
        return ((TextFieldColorsHolder) this.state.getValue()).calculateTopPadding();
    }

    @Override // layout.TextFieldColorsHolder
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        return ((TextFieldColorsHolder) this.state.getValue()).calculateLeftPadding(layoutDirection);
    }

    @Override // layout.TextFieldColorsHolder
    public final float calculateBottomPadding() {
        return ((TextFieldColorsHolder) this.state.getValue()).calculateBottomPadding();
    }

    @Override // layout.TextFieldColorsHolder
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        return ((TextFieldColorsHolder) this.state.getValue()).calculateRightPadding(layoutDirection);
    }
}
