/*
 * Adapts an Android Drawable to the Painter interface so it can be drawn onto a GraphicsCanvas.
 * Two snapshot states drive redraws: invalidateCount, which DrawableCallback increments in mode 0,
 * and intrinsicSize, which is refreshed at the same time. The callback is attached only in
 * onRemembered, which also shows the drawable and starts it if it is animatable; onForgotten and
 * onAbandoned undo all three steps. onDraw resets the drawable's bounds to the draw area on every
 * pass before drawing onto the platform canvas.
 */
package ui.drawable;

import graphics.ColorFilterHolder;
import app.graphics.CanvasUtils;
import graphics.GraphicsCanvas;

import unit.LayoutDirection;

import callback.InvalidateCallback;

import ranges.IntMath;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.SnapshotStateKt;

import com.google.accompanist.drawablepainter.DrawablePainterKt;

import node.DrawContext;

import internal.Intrinsics;

import geometry.SizeValue;

import kotlin.NoWhenBranchMatchedException;

import drawscope.Density;

import math.FloatMath;

import runtime.MutableState;
import runtime.RememberObserver;

import app.util2.MiscUtils;

import painter.Painter;

import lazy.LazyValue;

public final class DrawablePainter extends Painter implements RememberObserver {
    public final Drawable drawable;
    public final MutableState invalidateCount;
    public final MutableState intrinsicSize;
    public final LazyValue callbackHolder;

    public DrawablePainter(Drawable drawable) {
        super();
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.drawable = drawable;
        this.invalidateCount = SnapshotStateKt.d(0);
        Object mainHandler = DrawablePainterKt.a;
        // Falls back to the unspecified size when the drawable has no intrinsic size.
        long size = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? android.support.v4.media.session.b_2.e(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                : 9205357640488583168L;
        this.intrinsicSize = SnapshotStateKt.d(new SizeValue(size));
        // The callback value is first requested in onRemembered, not during construction.
        this.callbackHolder = MiscUtils.unsafeLazy(new InvalidateCallback(19, this));
        // Initial bounds match the intrinsic size only when both dimensions are known; otherwise
        // they stay as the drawable had them until onDraw sets them.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void onAbandoned() {
        // Abandoned and forgotten are handled the same way, so a painter that was never remembered
        // is still detached.
        onForgotten();
    }

    @Override
    public final void onForgotten() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        // Clearing the callback stops further invalidate and schedule requests from reaching this
        // painter after it leaves composition.
        drawable.setCallback(null);
    }

    @Override
    public final boolean applyAlpha(float f) {
        // Maps the 0..1 alpha onto 0..255 with rounding and clamping: 0.4 gives 102, and 1.2 would
        // give 306, which is clamped to 255.
        int clamp = IntMath.clamp(FloatMath.roundToInt(f * 255), 0, 255);
        this.drawable.setAlpha(clamp);
        // Returning true reports that the drawable applied the alpha itself.
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilterHolder colorFilter) {
        ColorFilter colorFilter2;
        if (colorFilter != null) {
            // A null holder passes null, which clears any filter on the drawable.
            colorFilter2 = colorFilter.nativeFilter;
        } else {
            colorFilter2 = null;
        }
        this.drawable.setColorFilter(colorFilter2);
        return true;
    }

    @Override
    public final void applyLayoutDirection(LayoutDirection layoutDirection) {
        int i;
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Drawable drawable = this.drawable;
        // Only the first two LayoutDirection constants are mapped, by position, to the drawable's
        // values 0 and 1; any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = layoutDirection.ordinal();
        if (ordinal == 0) {
            i = 0;
        } else if (ordinal == 1) {
            i = 1;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        drawable.setLayoutDirection(i);
    }

    @Override
    public final void onRemembered() {
        // The callback is attached before setVisible and start, so any invalidation those calls
        // cause already reaches this painter.
        Drawable.Callback value = (Drawable.Callback) this.callbackHolder.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(value);
        drawable.setVisible(true, true);
        if ((drawable instanceof Animatable)) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final long getIntrinsicSize() {
        // Returns the packed size last stored by the constructor or by an invalidation.
        return ((SizeValue) this.intrinsicSize.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawContext drawContext) {
        Density density = drawContext.scope;
        GraphicsCanvas canvas = density.context.getCanvas();
        // Reading the counter makes each invalidation trigger a redraw.
        ((Number) this.invalidateCount.getValue()).intValue();
        // Bounds are rounded to whole pixels from the current draw size; for example, a 100.6 by
        // 40.2 area gives bounds (0, 0, 101, 40).
        int width = FloatMath.roundToInt(SizeValue.width(density.getSize()));
        int height = FloatMath.roundToInt(SizeValue.height(density.getSize()));
        Drawable drawable = this.drawable;
        drawable.setBounds(0, 0, width, height);
        // Save and restore bracket the draw so that canvas changes made by the drawable do not
        // affect later drawing, even if draw throws.
        try {
            canvas.save();
            drawable.draw(CanvasUtils.toAndroidCanvas(canvas));
        } finally {
            canvas.restore();
        }
    }
}
