/*
 * Builds the enter and exit pair for an AnimatedContent change of channel, with the forward flag
 * setting the direction. Both kinds combine three pieces per side, a slide driven by
 * SlideOffsetLambda and two further pieces joined with a, and return them as a new t.d0_2. Kind 0
 * uses a larger starting number for the offset and different timing values from every other kind.
 */
package app.ui.callbacks;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;

import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;

import ge.k;

public final class ChannelTransitionSpec implements fe.c_2 {

    // selects which transition variant is built
    public final int kind;

    public final a4.c_2 density;
    public final boolean forward;

    @Override
    public final Object invoke(Object argument) {
        t.d0_2 contentTransform;
        t.n_2 scope = (t.n_2) argument;
        switch (this.kind) {
            case 0:
                oe.o_2 regex = ChannelSwitcherKt.channelRegex;
                k.f(scope, "$this$AnimatedContent");
                // Kind 0 feeds 56 to density.z0, where the default branch feeds 36.
                int offset = this.density.z0(56);
                boolean isForward = this.forward;
                // forward gives direction 1 and backward gives -1; the same sign goes to both the
                // enter and the exit slide, and each SlideOffsetLambda also gets its own variant
                // number from 0 to 3.
                int direction = isForward ? 1 : -1;
                u.q0_2 enterSpring = u.c_2.r(0.75F, 400.0F, null, 4);
                // enterSpring applies only to the slide, while the other two enter pieces take
                // their own specs from u.c_2.s, built with 280 and with 220.
                t.q0_2 enterTransition = EnterExitTransitionKt.o(new SlideOffsetLambda(offset, direction, 0), enterSpring).a(EnterExitTransitionKt.g(u.c_2.s(280, 0, null, 6), 0.93F, 4)).a(EnterExitTransitionKt.e(u.c_2.s(220, 0, u.w_2.b, 2), 2));
                u.g1_2 exitTween = u.c_2.s(220, 0, u.w_2.a, 2);
                t.s0_2 exitTransition = EnterExitTransitionKt.s(new SlideOffsetLambda(offset, direction, 1), exitTween).a(EnterExitTransitionKt.h(u.c_2.s(220, 0, null, 6), 0.96F, 4)).a(EnterExitTransitionKt.f(u.c_2.s(200, 0, null, 6), 2));
                int contentDefault = AnimatedContentKt.b;
                contentTransform = new t.d0_2(enterTransition, exitTransition);
                break;
            default:
                oe.o_2 regex2 = ChannelSwitcherKt.channelRegex;
                k.f(scope, "$this$AnimatedContent");
                int offset2 = this.density.z0(36);
                boolean isForward2 = this.forward;
                int direction2 = isForward2 ? 1 : -1;
                u.q0_2 enterSpring2 = u.c_2.r(0.75F, 400.0F, null, 4);
                // Here g and h get null with 5 as their last argument, where kind 0 passes a
                // u.c_2.s spec with 4.
                t.q0_2 enterTransition2 = EnterExitTransitionKt.o(new SlideOffsetLambda(offset2, direction2, 2), enterSpring2).a(EnterExitTransitionKt.g(null, 0.95F, 5)).a(EnterExitTransitionKt.e(u.c_2.s(260, 0, null, 6), 2));
                u.g1_2 exitTween2 = u.c_2.s(200, 0, u.w_2.a, 2);
                t.s0_2 exitTransition2 = EnterExitTransitionKt.s(new SlideOffsetLambda(offset2, direction2, 3), exitTween2).a(EnterExitTransitionKt.h(null, 0.97F, 5)).a(EnterExitTransitionKt.f(u.c_2.s(200, 0, null, 6), 2));
                int contentDefault2 = AnimatedContentKt.b;
                contentTransform = new t.d0_2(enterTransition2, exitTransition2);
                break;
        }
        return contentTransform;
    }

    public ChannelTransitionSpec(a4.c_2 density, boolean forward, int kind) {
        this.kind = kind;
        this.density = density;
        this.forward = forward;
    }
}
