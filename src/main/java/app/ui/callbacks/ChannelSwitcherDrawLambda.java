/*
 * Implements a one-argument callback whose kind, fixed at construction, selects a branch that
 * reads two observable states at call time. Kinds 0 and 1 cast the receiver to k2.s0_2 and push
 * state values into it. Kind 2 and every other kind cast it to m2.d_2, make a stroked m2.d_2.m0
 * call and then may make a filled one. Every branch returns sd.a0_2.a.
 */
package app.ui.callbacks;

import androidx.compose.material.RadioButtonKt;

/**
 * One-argument lambdas that apply animated state to a graphics layer or draw a radio button.
 */
public final class ChannelSwitcherDrawLambda implements fe.c_2 {
    public final int kind;
    public final o1.x2_2 firstState;
    public final o1.x2_2 secondState;

    /**
     * Takes kind as the last argument, although it is assigned first.
     */
    public ChannelSwitcherDrawLambda(o1.x2_2 firstState, o1.x2_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The default block is written first but still handles only kind 3 and other values
        // outside 0 to 2.
        switch (kind) {

            default: { // material3 radio button: ring, then the animated dot
                m2.d_2 drawScope = (m2.d_2) receiver;
                final float strokeWidth = drawScope.k0(androidx.compose.material3.RadioButtonKt.c);
                long color = ((k2.t_2) firstState.getValue()).a;
                final float size = n1.o1_2.c;
                final float half = 2;
                float radius = drawScope.k0(size / half);
                // The radius is half of n1.o1_2.c after k0, and the ring is drawn at that radius
                // minus half the stroke, so a radius of 10 with a stroke of 2 gives 9.
                final float radiusOffset = strokeWidth / half;
                m2.d_2.m0(
                        drawScope,
                        color,
                        radius - radiusOffset,
                        0L,
                        0.0F,
                        new m2.h_2(0, 0, strokeWidth, 0.0F, 30),
                        0,
                        108);
                // The second m0 call runs only when a4.f_2.a of the second state's m against 0 is
                // positive; its radius is that m after k0, minus the same half stroke.
                if (a4.f_2.a(((a4.f_2) secondState.getValue()).m, 0) > 0) {
                    m2.d_2.m0(
                            drawScope,
                            ((k2.t_2) firstState.getValue()).a,
                            drawScope.k0(((a4.f_2) secondState.getValue()).m) - radiusOffset,
                            0L,
                            0.0F,
                            m2.g_2.a,
                            0,
                            108);
                }
                return sd.a0_2.a;
            }

            // The same first-state float goes to both h and i, and every value is unboxed through
            // Number, so both states must hold numbers.
            case 0: { // scale from the first state, alpha from the second
                ((k2.s0_2) receiver).h(((Number) firstState.getValue()).floatValue());
                ((k2.s0_2) receiver).i(((Number) firstState.getValue()).floatValue());
                ((k2.s0_2) receiver).c(((Number) secondState.getValue()).floatValue());
                return sd.a0_2.a;
            }

            case 1: { // scale from the first state, fixed offset while the second state is true
                ((k2.s0_2) receiver).h(((Number) firstState.getValue()).floatValue());
                ((k2.s0_2) receiver).i(((Number) firstState.getValue()).floatValue());
                // The second state must hold a Boolean; when it is false, j is not called in this
                // invocation.
                if ((Boolean) secondState.getValue()) {
                    ((k2.s0_2) receiver).j(14.0F);
                }
                return sd.a0_2.a;
            }

            case 2: { // material radio button: ring, then the animated dot
                m2.d_2 drawScope = (m2.d_2) receiver;
                // Differs from the default branch only in its sizes: the stroke comes from
                // RadioButtonKt.f, and the radius comes directly from RadioButtonKt.d instead of
                // being half a size.
                float strokeWidth = drawScope.k0(RadioButtonKt.f);
                long color = ((k2.t_2) firstState.getValue()).a;
                float radius = drawScope.k0(RadioButtonKt.d);
                float strokeHalf = strokeWidth / 2;
                m2.d_2.m0(
                        drawScope,
                        color,
                        radius - strokeHalf,
                        0L,
                        0.0F,
                        new m2.h_2(0, 0, strokeWidth, 0.0F, 30),
                        0,
                        108);
                if (a4.f_2.a(((a4.f_2) secondState.getValue()).m, 0) > 0) {
                    m2.d_2.m0(
                            drawScope,
                            ((k2.t_2) firstState.getValue()).a,
                            drawScope.k0(((a4.f_2) secondState.getValue()).m) - strokeHalf,
                            0L,
                            0.0F,
                            m2.g_2.a,
                            0,
                            108);
                }
                return sd.a0_2.a;
            }
        }
    }
}
