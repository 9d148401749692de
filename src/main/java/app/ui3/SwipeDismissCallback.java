/*
 * Drives horizontal swipe-to-dismiss for a view: it tracks one pointer at a time, limits movement
 * to the allowed sides, fades the view with distance and decides on release whether it slides off
 * or back. onViewCaptured records the pointer and the view's starting left edge, and every later
 * measurement is taken from that originalLeft. activePointerId is -1 while nothing is captured and
 * goes back to -1 on release. Vertical position is pinned to the view's current top.
 */
package app.ui3;

import anim.RelativeLineToSegment;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import drag.DragCallback;

public final class SwipeDismissCallback extends DragCallback {
    public int originalLeft;
    public final SwipeDismissBehavior behavior;
    public int activePointerId;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override // drag.DragCallback
    public final boolean tryCaptureView(int pointerId, View view) {
        // Capture is allowed only when no pointer is held or the same pointer asks again, and the
        // behavior's r check accepts the view.
        int capturedPointerId = this.activePointerId;
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.r(view);
    }

    @Override // drag.DragCallback
    public final void onViewCaptured(int pointerId, View view) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // The behavior's c flag is true only while the disallow-intercept request is passed up
            // to the parent.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override // drag.DragCallback
    public final void onViewDragStateChanged(int state) {
    }

    /** Fades the view out between the start and end drag distances. */
    @Override // drag.DragCallback
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float fadeStart = width * swipeDismissBehavior.e;
        float fadeEnd = view.getWidth() * swipeDismissBehavior.f;
        float distance = Math.abs(left - this.originalLeft);
        // Example: width 100 with e 0.1 and f 0.6 gives fadeStart 10 and fadeEnd 60; a 35 px drag
        // gives alpha 1 - 25/50 = 0.5.
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
            return;
        }
        if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
            return;
        }
        view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (distance - fadeStart) / (fadeEnd - fadeStart)), 1.0f));
    }

    @Override // drag.DragCallback
    public final void onViewReleased(View view, float xvel, float yvel) {
        boolean dismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        // A fling decides by direction alone: swipeDirection 2 dismisses on any nonzero velocity,
        // 0 only toward the end side and 1 only toward the start side, both mirrored when the
        // layout direction is right-to-left (1).
        if (xvel != 0.0f) {
            boolean rtl = view.getLayoutDirection() == 1;
            int swipeDirection = this.behavior.d;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                dismiss = rtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (swipeDirection == 1) {
                dismiss = rtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            int left = view.getLeft();
            int startLeft = this.originalLeft;
            // With no fling, dismissal needs a drag of at least half the width, e.g. 100 px for a
            // 200 px view.
            dismiss = Math.abs(left - startLeft) >= Math.round(view.getWidth() * 0.5f);
        }
        int targetLeft;
        if (dismiss) {
            // A leftward fling always targets one width left of the start; otherwise the view goes
            // to whichever side it already sits on, even if the fling pointed the other way.
            if (xvel < 0.0f) {
                targetLeft = this.originalLeft - width;
            } else {
                int left = view.getLeft();
                int startLeft = this.originalLeft;
                if (left < startLeft) {
                    targetLeft = startLeft - width;
                } else {
                    targetLeft = startLeft + width;
                }
            }
        } else {
            targetLeft = this.originalLeft;
        }
        // Only when the o call on the behavior's a field accepts the target is a
        // RelativeLineToSegment posted for the next animation frame, carrying the dismiss
        // decision.
        if (this.behavior.a.o(targetLeft, view.getTop())) {
            view.postOnAnimation(new RelativeLineToSegment(this.behavior, view, dismiss));
        }
    }

    @Override // drag.DragCallback
    public final int clampViewPositionHorizontal(int left, View view) {
        int min;
        int max;
        boolean rtl = view.getLayoutDirection() == 1;
        int swipeDirection = this.behavior.d;
        // Example: swipeDirection 0, left-to-right, originalLeft 0 and width 300 allow [0, 300],
        // so a requested left of -50 becomes 0; values other than 0 and 1 allow one width to each
        // side.
        if (swipeDirection == 0) {
            if (rtl) {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = view.getWidth() + this.originalLeft;
            }
        } else if (swipeDirection != 1) {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft + view.getWidth();
        } else {
            if (rtl) {
                min = this.originalLeft;
                max = view.getWidth() + this.originalLeft;
            } else {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            }
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override // drag.DragCallback
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override // drag.DragCallback
    public final int clampViewPositionVertical(int top, View view) {
        return view.getTop();
    }
}
