/*
 * Routes a Drawable's invalidate and schedule requests to one of two owners, chosen by mode. In
 * mode 0 the target is a DrawablePainter: invalidation increments its counter state and recomputes
 * its intrinsic size, and scheduling posts to or removes from the Handler obtained from the shared
 * deferred value. In any other mode the target is cast to ForwardingDrawable, and each request
 * goes to that object's invalidateSelf, scheduleSelf or unscheduleSelf.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.google.accompanist.drawablepainter.DrawablePainterKt;

import drawables.ForwardingDrawable;

import geometry.SizeValue;

import internal.Intrinsics;

import lazy.DeferredValue;

import runtime.MutableState;

/** Mode 0 forwards to a {@link DrawablePainter}, any other mode to a {@link ForwardingDrawable}. */
public final class DrawableCallback implements Drawable.Callback {
    public final int mode;
    public final Object target;

    /**
     * Mode must match target's type; a mismatch is not detected here and shows up as a
     * ClassCastException on the first callback.
     */
    public DrawableCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable d) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(d, "d");
                    DrawablePainter owner = (DrawablePainter) target;
                    MutableState mutableState = owner.invalidateCount;
                    // Incrementing the counter writes to snapshot state that
                    // DrawablePainter.onDraw reads, and that read is what triggers a redraw.
                    mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                    Drawable drawable = owner.drawable;
                    Object mainHandler = DrawablePainterKt.a;
                    // Falls back to the unspecified size when the drawable has no intrinsic size.
                    long size = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                            ? android.support.v4.media.session.b_2.e(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                            : 9205357640488583168L;
                    // Recomputing the size on every invalidation lets a change in the drawable's
                    // intrinsic dimensions reach readers of getIntrinsicSize.
                    owner.intrinsicSize.setValue(new SizeValue(size));
                    return;
                }
            default:
                ((ForwardingDrawable) target).invalidateSelf();
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable d, Runnable what, long when) {
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(d, "d");
                    Intrinsics.checkNotNullParameter(what, "what");
                    ((Handler) ((DeferredValue) DrawablePainterKt.a).getValue()).postAtTime(what, when);
                    return;
                }
            default:
                ((ForwardingDrawable) target).scheduleSelf(what, when);
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable d, Runnable what) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(d, "d");
                Intrinsics.checkNotNullParameter(what, "what");
                ((Handler) ((DeferredValue) DrawablePainterKt.a).getValue()).removeCallbacks(what);
                return;
            default:
                ((ForwardingDrawable) target).unscheduleSelf(what);
                return;
        }
    }
}
