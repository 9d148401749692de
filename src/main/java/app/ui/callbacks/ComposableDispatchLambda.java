/*
 * Adapts a single three-argument callback to thirty targets, chosen by the kind passed to the
 * constructor. It captures nothing else, so every input arrives through c. Most kinds forward to a
 * generated composable singleton: they cast first to the scope type that target expects, second to
 * the o1.l composer and third to a boxed Integer that is unboxed. Kinds 18, 19, 22 and 23 instead
 * treat the arguments as a b1_2 scope, a y0_2 measurable and an a4.a_2 constraints holder. They
 * call q once on the measurable and hand the resulting size and a placement callback back to the
 * scope.
 */
package app.ui.callbacks;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;

import b3.b1_2;
import b3.q1_2;
import b3.y0_2;

import com.zalvatia.focustv.feature.stream.presentation.player.ComposableSingletons$QuickAccessOverlayKt;
import com.zalvatia.focustv.feature.theme.ui.theme.ComposableSingletons$DigitalGlossThemeKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$SubscriptionDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$UpdateDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$VoiceCommandDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$WelcomeTourDialogKt;
import com.zalvatia.focustv.ui.multiview.ComposableSingletons$MultiViewScreenKt;
import com.zalvatia.focustv.ui.multiview.ComposableSingletons$StreamHighlightsDialogKt;
import com.zalvatia.focustv.ui.screens.ComposableSingletons$DirectStreamScreenKt;
import com.zalvatia.focustv.ui.screens.ComposableSingletons$LoginScreenKt;
import com.zalvatia.focustv.ui.screens.ComposableSingletons$MainScreenKt;
import com.zalvatia.focustv.ui.screens.ComposableSingletons$SportsSitesScreenKt;
import com.zalvatia.focustv.ui.screens.ComposableSingletons$VideoIntroScreenKt;

import placement.PlacementOffsetLambda;

import app.player.ComposeLambdaDispatcher;

import ui.PlacementLambda;

/**
 * Three-argument lambda adapters: scoped composable content and layout measure blocks.
 */
public final class ComposableDispatchLambda implements fe.f_2 {
    /**
     * The only state of the instance; it is fixed at construction and selects the branch in c, so
     * one instance always dispatches to the same target.
     */
    public final int kind;

    public ComposableDispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c(Object first, Object second, Object third) {
        // Each branch returns its target's result directly; a kind whose arguments don't match its
        // target's types fails with ClassCastException at the casts, not at construction.
        switch (kind) {

            // Kinds 0 through 16 share one shape: the scope is cast to e0.a3_2, and the target is
            // a content function of a dialog or screen singleton.
            case 0: {
                return ComposableSingletons$SubscriptionDialogKt.secondRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 1: {
                return ComposableSingletons$SubscriptionDialogKt.thirdRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 2: {
                return ComposableSingletons$SubscriptionDialogKt.firstRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 3: {
                return ComposableSingletons$UpdateDialogKt.firstRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 4: {
                return ComposableSingletons$UpdateDialogKt.secondRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 5: {
                return ComposableSingletons$VoiceCommandDialogKt.rowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 6: {
                return ComposableSingletons$WelcomeTourDialogKt.secondRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 7: {
                return ComposableSingletons$WelcomeTourDialogKt.firstRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 8: {
                return ComposableSingletons$MultiViewScreenKt.rowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 9: {
                return ComposableSingletons$StreamHighlightsDialogKt.rowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 10: {
                return ComposableSingletons$DirectStreamScreenKt.firstRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 11: {
                return ComposableSingletons$DirectStreamScreenKt.secondRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 12: {
                return ComposableSingletons$LoginScreenKt.rowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 13: {
                return ComposableSingletons$MainScreenKt.rowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 14: {
                return ComposableSingletons$SportsSitesScreenKt.thirdRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 15: {
                return ComposableSingletons$SportsSitesScreenKt.firstRowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 16: {
                return ComposableSingletons$VideoIntroScreenKt.rowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            // This is the only forwarding kind that casts the scope to g0.d_2 instead of e0.a3_2.
            case 17: {
                return ComposableSingletons$QuickAccessOverlayKt.itemContent((g0.d_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 18: { // badge: measure once and lay out at the measured size
                final float BadgeContent;
                b1_2 scope = (b1_2) first;
                y0_2 measurable = (y0_2) second;
                a4.a_2 constraints = (a4.a_2) third;
                BadgeContent = BadgeKt.a;
                // The measurable is measured with the unchanged constraints value a, and the
                // resulting m and n are reported as the size without adjustment.
                q1_2 placeable = measurable.q(constraints.a);
                int width = placeable.m;
                int height = placeable.n;
                // Both callbacks are built fresh on every call: PlacementOffsetLambda captures the
                // placeable with code 10, and both are passed to s0 together with td.s_2.m.
                ComposeLambdaDispatcher backing = new ComposeLambdaDispatcher(11);
                PlacementOffsetLambda placement = new PlacementOffsetLambda(placeable, 10);
                return scope.s0(width, height, td.s_2.m, backing, placement);
            }

            case 19: { // slider: expose half the height as an alignment line
                SliderDefaults sliderDefaults = SliderDefaults.a;
                b1_2 scope = (b1_2) first;
                y0_2 measurable = (y0_2) second;
                a4.a_2 constraints = (a4.a_2) third;
                long constraints2 = constraints.a;
                q1_2 placeable = measurable.q(constraints2);
                int height = placeable.n;
                // Integer division rounds down, so a placeable 25 high gives 12. That value is
                // paired with SliderKt.g in an sd.k, passed through td.v_2.F and handed to X with
                // the unchanged width and height.
                int lineCenter = height / 2;
                return scope.X(
                        placeable.m,
                        height,
                        td.v_2.F(new sd.k(SliderKt.g, lineCenter)),
                        new PlacementOffsetLambda(placeable, 15));
            }

            case 20: {
                return ComposableSingletons$DigitalGlossThemeKt.columnContent((e0.v_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 21: {
                return ComposableSingletons$DigitalGlossThemeKt.rowContent((e0.a3_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 22: { // measure with the horizontal spacing removed, report the reduced width
                b1_2 scope = (b1_2) first;
                y0_2 measurable = (y0_2) second;
                a4.a_2 constraints = (a4.a_2) third;
                // The dimension is converted through scope.z0 and then doubled, so a dimension of
                // 8 takes 16 off the width.
                int dimension = scope.z0(l1.a_2.a);
                long constraints2 = constraints.a;
                int measureWidth = dimension * 2;
                // a4.b_2.i gets the doubled value as its first argument and 0 as its third; case
                // 23 swaps the two, which is the only difference in how its constraints are built.
                long offsetConstraints = a4.b_2.i(measureWidth, constraints2, 0);
                q1_2 placeable = measurable.q(offsetConstraints);
                int height = placeable.n;
                // The reported width is the measured width minus the doubled dimension, so 116
                // measured with a dimension of 8 reports 100. PlacementLambda receives the single
                // dimension with code 5, while the vertical variant below uses code 4.
                int measureWidth2 = placeable.m - measureWidth;
                return scope.X(
                        measureWidth2,
                        height,
                        td.s_2.m,
                        new PlacementLambda(placeable, dimension, 5));
            }

            case 23: { // measure with the vertical spacing removed, report the reduced height
                b1_2 scope = (b1_2) first;
                y0_2 measurable = (y0_2) second;
                a4.a_2 constraints = (a4.a_2) third;
                int dimension = scope.z0(l1.a_2.b);
                long constraints2 = constraints.a;
                int measureHeight = dimension * 2;
                long offsetConstraints = a4.b_2.i(0, constraints2, measureHeight);
                q1_2 placeable = measurable.q(offsetConstraints);
                // Mirrors case 22 on the height: with a dimension of 6, a measured height of 52
                // reports 40, and the width is reported as measured.
                int measureHeight2 = placeable.n - measureHeight;
                return scope.X(
                        placeable.m,
                        measureHeight2,
                        td.s_2.m,
                        new PlacementLambda(placeable, dimension, 4));
            }

            // Kinds 24 through 28 and the default forward to foundation text singletons. The
            // cursor handle takes a d2.t_2 as its first argument, and the text field lambdas take
            // an fe.e_2.
            case 24: { // cursor handle
                return AndroidCursorHandle_androidKt.b((d2.t_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 25: {
                return ComposableSingletons$BasicTextFieldKt.c((fe.e_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 26: {
                return ComposableSingletons$BasicTextFieldKt.d((fe.e_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 27: {
                return ComposableSingletons$BasicTextFieldKt.a((fe.e_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            case 28: {
                return ComposableSingletons$BasicTextFieldKt.b((fe.e_2) first, (o1.l) second, ((Integer) third).intValue());
            }

            // Catches kind 29 and every value outside 0 to 28, so an unexpected kind reaches the
            // core text field content instead of failing.
            default: {
                return ComposableSingletons$CoreTextFieldKt.a((fe.e_2) first, (o1.l) second, ((Integer) third).intValue());
            }
        }
    }
}
