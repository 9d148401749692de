/*
 * When touch exploration is turned on and the behavior's j field equals 1, it calls the behavior's
 * r method (kind 0) or s method (any other kind) with the stored view; turning it off, or any
 * other j value, does nothing. The kind must match the behavior's real class, or the cast throws
 * ClassCastException.
 */
package app.ui3;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import behaviors.LayoutBehavior;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

/**
 * Lets a hide-on-scroll behavior react when touch exploration (screen readers) is turned on.
 * {@code kind} 0 is for {@link HideBottomViewOnScrollBehavior}, anything else for
 * {@link HideViewOnScrollBehavior}.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int kind;
    public final LayoutBehavior behavior;
    public final View view;

    public TouchExplorationListener(LayoutBehavior behavior, View view, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (this.kind) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.behavior;
                if (enabled && hideBottomViewOnScrollBehavior.j == 1) {
                    hideBottomViewOnScrollBehavior.r(this.view);
                    return;
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.behavior;
                View view = this.view;
                if (enabled && hideViewOnScrollBehavior.j == 1) {
                    hideViewOnScrollBehavior.s(view);
                    return;
                }
                return;
        }
    }
}
