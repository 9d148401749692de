/*
 * Bundles four unrelated one-argument callbacks in one class, with variant choosing the branch and
 * scale and state feeding it. Variant 0 scales a packed size and writes it to a state only when
 * the result differs. Variant 1 draws the content and then a line along its bottom edge. Variant 2
 * configures a graphics layer, and variant 3 turns frame times into play time for a Transition.
 */
package app.ui;

import androidx.compose.animation.core.Transition;
import androidx.compose.material.TextFieldKt;

import app.graphics.BrushFactory;
import app.graphics.GraphicsLayerScope;
import border.BorderStroke;
import drawing.Painter;
import functions.Function1;
import geometry.SizeValue;
import lang.Unit;
import math.MathUtils;
import node.DrawContext;
import runtime.LongValueState;
import runtime.MutableState2;
import unit.Dp;

public final class AnimationUpdateLambda implements Function1 {

    /**
     * Chooses the branch in invoke; any value other than 0, 1 or 2 runs the Transition branch.
     */
    public final int variant;
    public final float scale;
    public final Object state;

    public AnimationUpdateLambda(float f, int i, Object obj) {
        this.variant = i;
        this.scale = f;
        this.state = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        boolean z2 = true;
        Unit unit = Unit.INSTANCE;
        float f = this.scale;
        Object target = this.state;
        switch (i) {
            case 0:
                MutableState2 sizeState = (MutableState2) target;
                SizeValue sizeValue = (SizeValue) obj;
                // A size packs two floats into one long, the first in the high 32 bits and the
                // second in the low 32 bits; for size (10, 20) and scale 2 this gives 20 and 40.
                float f2 = Float.intBitsToFloat((int) (sizeValue.packedValue >> 32)) * f;
                float f3 = Float.intBitsToFloat((int) (sizeValue.packedValue & 4294967295L)) * f;
                // Writing only on a difference keeps an equal size from being stored again; the
                // new SizeValue is packed the same way, with f2 high and f3 low.
                if (Float.intBitsToFloat((int) (((SizeValue) sizeState.getValue()).packedValue >> 32)) != f2 || Float.intBitsToFloat((int) (((SizeValue) sizeState.getValue()).packedValue & 4294967295L)) != f3) {
                    sizeState.setValue(new SizeValue((Float.floatToRawIntBits(f3) & 4294967295L) | ((long) Float.floatToRawIntBits(f2) << 32)));
                }
                return unit;
            case 1:
                BorderStroke borderStroke = (BorderStroke) target;
                DrawContext drawContext = (DrawContext) obj;
                float f4 = TextFieldKt.a;
                // Content is drawn first so the line lies on top of it; a zero width skips only
                // the line.
                drawContext.drawContent();
                if (!Dp.areEqual(f, 0.0f)) {
                    float strokeWidth = drawContext.drawScope.getDensity() * f;
                    // The stroke is centred half its width above the bottom edge so it stays
                    // inside the bounds: density 2 and width 1 give a stroke of 2, and for height
                    // 100 the line sits at y = 99. Offsets pack x high and y low, and the line
                    // runs from x 0 to the full width.
                    float lineY = Float.intBitsToFloat((int) (drawContext.drawScope.getSize() & 4294967295L)) - (strokeWidth / 2);
                    Painter.drawLine(drawContext, borderStroke.brush, (Float.floatToRawIntBits(lineY) & 4294967295L) | ((long) Float.floatToRawIntBits(0.0f) << 32), (Float.floatToRawIntBits(lineY) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawContext.drawScope.getSize() >> 32))) << 32), strokeWidth, 0.0f, 496);
                }
                return unit;
            case 2:
                BrushFactory brushFactory = (BrushFactory) target;
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                layerScope.setShadowElevation(f);
                layerScope.setShape(brushFactory);
                layerScope.setClip(true);
                return unit;
            default:
                Transition transition = (Transition) target;
                LongValueState startTime = transition.g;
                long longValue = ((Long) obj).longValue();
                if (!transition.f()) {
                    // Long.MIN_VALUE marks that no start time has been taken yet, so the first
                    // frame time seen becomes the start and transition.a.a is set to true once.
                    if (startTime.getLongValue() == Long.MIN_VALUE) {
                        startTime.setLongValue(longValue);
                        transition.a.a.setValue(true);
                    }
                    long playTime = longValue - startTime.getLongValue();
                    // A non-zero scale divides the elapsed time and rounds it, so 1000 elapsed
                    // with scale 2 gives 500. With scale 0 the time is left unscaled and g
                    // receives true as its second argument.
                    if (f != 0.0f) {
                        playTime = MathUtils.roundToLong((double) playTime / f);
                    }
                    if (transition.b == null) {
                        transition.f.setLongValue(playTime);
                    }
                    transition.g(playTime, f != 0.0f ? false : z2);
                }
                return unit;
        }
    }

    /**
     * Builds the Transition branch directly; variant 3 reaches the default case.
     */
    public AnimationUpdateLambda(Transition transition, float f) {
        this.variant = 3;
        this.state = transition;
        this.scale = f;
    }
}
