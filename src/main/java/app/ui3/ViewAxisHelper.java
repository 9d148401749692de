/*
 * Supplies axis-specific values to ViewAxisBase: the measured height plus bottom margin (axis 0),
 * or the measured width plus left (1) or right (other) margin; a direction code of 1, 2 or 0; and
 * a translation animator. Axis 1 negates the offset, so an offset of 120 animates translationX to
 * -120 and moves the view left, while other axes use the offset as given.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import common.ViewAxisBase;

/**
 * {@link ViewAxisBase} for a view that moves off toward the bottom ({@code axis} 0),
 * the left (1) or the right (anything else).
 */
public final class ViewAxisHelper extends ViewAxisBase {
    public final int axis;

    public ViewAxisHelper(int axis) {
        super(0);
        this.axis = axis;
    }

    @Override // common.ViewAxisBase
    public final int getOuterSize(View view, ViewGroup.MarginLayoutParams margins) {
        switch (this.axis) {
            case 0:
                return view.getMeasuredHeight() + margins.bottomMargin;
            case 1:
                return view.getMeasuredWidth() + margins.leftMargin;
            default:
                return view.getMeasuredWidth() + margins.rightMargin;
        }
    }

    @Override // common.ViewAxisBase
    public final int getDirection() {
        switch (this.axis) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override // common.ViewAxisBase
    public final ViewPropertyAnimator animateOffset(int offset, View view) {
        switch (this.axis) {
            case 0:
                return view.animate().translationY(offset);
            case 1:
                return view.animate().translationX(-offset);
            default:
                return view.animate().translationX(offset);
        }
    }
}
