/*
 * Builds a closed three-point path spanning the whole draw area, with its direction chosen by the
 * shape's enum ordinal. It then passes that path to DrawScope.F0 twice, first with fillColor and
 * then with strokeColor and an h_2 style.
 */
package app.ui.callbacks;

import ge.Intrinsics;

import app.graphics.Path;
import app.graphics.j_2;

import m2.DrawScope;
import m2.h_2;

import sd.Unit;

public final class DrawTriangleShape implements fe.Function1 {
    public final TriangleShape shape;
    public final long fillColor;
    public final long strokeColor;

    public DrawTriangleShape(TriangleShape shape, long fillColor, long strokeColor) {
        this.shape = shape;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawScope painter = (DrawScope) receiver;
        Intrinsics.f(painter, "$this$Canvas");
        Path path = j_2.a();
        // ordinal 1 points the triangle down, every other shape points it up
        int ordinal = shape.ordinal();
        if (ordinal == 0) {
            // The high 32 bits of e() are read as a float for x and the low 32 bits for y. On a
            // 100 by 60 area the points are (50,0), (100,60) and (0,60).
            path.g(Float.intBitsToFloat((int) (painter.e() >> 32)) / 2.0f, 0.0f);
            path.f(Float.intBitsToFloat((int) (painter.e() >> 32)), Float.intBitsToFloat((int) (painter.e() & 4294967295L)));
            path.f(0.0f, Float.intBitsToFloat((int) (painter.e() & 4294967295L)));
            path.d();
        } else if (ordinal != 1) {
            path.g(Float.intBitsToFloat((int) (painter.e() >> 32)) / 2.0f, 0.0f);
            path.f(Float.intBitsToFloat((int) (painter.e() >> 32)), Float.intBitsToFloat((int) (painter.e() & 4294967295L)));
            path.f(0.0f, Float.intBitsToFloat((int) (painter.e() & 4294967295L)));
            path.d();
        } else {
            // On a 100 by 60 area the points are (0,0), (100,0) and (50,60), so the apex sits at
            // the bottom.
            path.g(0.0f, 0.0f);
            path.f(Float.intBitsToFloat((int) (painter.e() >> 32)), 0.0f);
            path.f(Float.intBitsToFloat((int) (painter.e() >> 32)) / 2.0f, Float.intBitsToFloat((int) (painter.e() & 4294967295L)));
            path.d();
        }
        // The fillColor pass runs before the strokeColor pass, so whatever the second pass draws
        // lies over the first.
        DrawScope.F0(painter, path, fillColor, 0.0f, null, 60);
        h_2 stroke = new h_2(0, 0, 2.0f, 0.0f, 30);
        DrawScope.F0(painter, path, strokeColor, 0.0f, stroke, 52);
        return Unit.INSTANCE;
    }
}
