/*
 * Stateless Painter singleton that reports the unspecified intrinsic size and draws nothing. All
 * users share the one instance.
 */
package ui.drawable;

import node.DrawContext;

import painter.Painter;

public final class EmptyPainter extends Painter {
    public static final EmptyPainter instance = new EmptyPainter();

    @Override
    public final long getIntrinsicSize() {
        // Unspecified size.
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawContext drawContext) {}
}
