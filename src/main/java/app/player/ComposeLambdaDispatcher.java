/*
 * Holds many small, unrelated Compose callbacks behind one Function1, with classId picking the
 * branch. Branches 0 and 6 build an enter and exit pair for an AnimatedContent receiver, and
 * branch 1 builds a PlayerView from a Context. Other branches negate, pass through or halve a
 * number, build objects from values read out of a List, or apply l3.z_2 helpers to a receiver.
 * Each branch casts obj to the type it expects, so a wrong argument type for a classId throws
 * ClassCastException.
 */
package app.player;

import android.content.Context;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.media3.ui.PlayerView;

import app.ui.multiview.MultiviewLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeLambdaDispatcher implements Function1 {
    /**
     * Fixed at construction, so each instance always runs the same single branch.
     */
    public final int classId;

    public ComposeLambdaDispatcher(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Branches 0 and 6 are identical apart from the MultiviewLambda ids (23 and 24 here,
            // 21 and 22 there) that feed the enter and exit builders.
            case 0: {
                Intrinsics.checkNotNullParameter((t.n_2) obj, "$this$AnimatedContent");
                u.q0_2 spring = u.c_2.r(0.75F, 400.0F, null, 4);
                t.q0_2 enter = EnterExitTransitionKt.o(new MultiviewLambda(23), spring).a(EnterExitTransitionKt.e(u.c_2.s(180, 0, null, 6), 2));
                u.g1_2 tween = u.c_2.s(180, 0, null, 6);
                t.s0_2 exit = EnterExitTransitionKt.s(new MultiviewLambda(24), tween).a(EnterExitTransitionKt.f(u.c_2.s(150, 0, null, 6), 2));
                int animatedContentValue = AnimatedContentKt.b;
                return new t.d0_2(enter, exit);
            }
            case 1: {
                // Creates a new PlayerView on every call, so the caller owns each view and
                // attaches a player to it.
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                PlayerView playerView = new PlayerView(context);
                // Turns off the built-in controller UI so no playback controls are drawn over the
                // video.
                playerView.setUseController(false);
                // Keeps the last rendered frame visible when the player is reset instead of
                // clearing the view.
                playerView.setKeepContentOnPlayerReset(true);
                // Colour 0 is fully transparent in Android's ARGB int, so the shutter shows no
                // colour while no frame is available.
                playerView.setShutterBackgroundColor(0);
                // 0 is the media3 never-show buffering mode, so no spinner appears.
                playerView.setShowBuffering(0);
                return playerView;
            }
            // Branches 2 to 5 negate the Integer; 12 gives -12, and Integer.MIN_VALUE stays
            // MIN_VALUE because its negation overflows.
            case 2:
                return -((Integer) obj).intValue();
            case 3:
                return -((Integer) obj).intValue();
            case 4:
                return -((Integer) obj).intValue();
            case 5:
                return -((Integer) obj).intValue();
            case 6: {
                Intrinsics.checkNotNullParameter((t.n_2) obj, "$this$AnimatedContent");
                u.q0_2 spring = u.c_2.r(0.75F, 400.0F, null, 4);
                t.q0_2 enter = EnterExitTransitionKt.o(new MultiviewLambda(21), spring).a(EnterExitTransitionKt.e(u.c_2.s(180, 0, null, 6), 2));
                u.g1_2 tween = u.c_2.s(180, 0, null, 6);
                t.s0_2 exit = EnterExitTransitionKt.s(new MultiviewLambda(22), tween).a(EnterExitTransitionKt.f(u.c_2.s(150, 0, null, 6), 2));
                int animatedContentValue = AnimatedContentKt.b;
                return new t.d0_2(enter, exit);
            }
            // Returns the same Integer; the intValue call throws NullPointerException on a null
            // argument.
            case 7: {
                Integer integer = (Integer) obj;
                integer.intValue();
                return integer;
            }
            case 8: {
                List list = (List) obj;
                // The list must hold at least two int[] elements; a shorter list throws
                // IndexOutOfBoundsException.
                return new j0.u_2((int[]) list.get(0), (int[]) list.get(1));
            }
            case 9: {
                l3.b0_2 receiver = (l3.b0_2) obj;
                float appBarValue = AppBarKt.a_3;
                return Unit.INSTANCE;
            }
            case 10: {
                List list = (List) obj;
                j1.l0_2 state = new j1.l0_2();
                // Elements 0 and 1 are read as Numbers, so any numeric boxed type works, and their
                // int values go into a fresh j1.l0_2.
                int first = ((Number) list.get(0)).intValue();
                state.a.f(first);
                int second = ((Number) list.get(1)).intValue();
                state.b.f(second);
                return state;
            }
            case 11: {
                d3.n0_2 scope = (d3.n0_2) obj;
                // The shift keeps the upper 32 bits of the long; for (100L << 32) | 50 it passes
                // 100.
                scope.c(BadgeKt.f, (int) (scope.b().l() >> 32));
                scope.c(BadgeKt.e, 0.0F);
                return Unit.INSTANCE;
            }
            case 12: {
                List list = (List) obj;
                // Needs at least three Number elements, converted to float in list order.
                float first = ((Number) list.get(0)).floatValue();
                float second = ((Number) list.get(1)).floatValue();
                float third = ((Number) list.get(2)).floatValue();
                float appBarValue = AppBarKt.a_3;
                return new j1.t0_2(first, second, third);
            }
            case 13: {
                j1.nf_2 value = (j1.nf_2) obj;
                // Returns true for any argument.
                return Boolean.TRUE;
            }
            case 14:
                // Branches 14, 16 and 27 pass 0 to l3.z_2.r, while 15, 28 and the default pass 1.
                l3.z_2.r((l3.b0_2) obj, 0);
                return Unit.INSTANCE;
            case 15: {
                l3.b0_2 receiver = (l3.b0_2) obj;
                float chipValue = ChipKt.a;
                l3.z_2.r(receiver, 1);
                return Unit.INSTANCE;
            }
            case 16: {
                l3.b0_2 receiver = (l3.b0_2) obj;
                float chipValue = ChipKt.a;
                l3.z_2.r(receiver, 0);
                return Unit.INSTANCE;
            }
            case 17: {
                l3.b0_2 receiver = (l3.b0_2) obj;
                float datePickerValue = DatePickerKt.a;
                l3.z_2.h(receiver);
                return Unit.INSTANCE;
            }
            case 18: {
                Integer integer = (Integer) obj;
                integer.intValue();
                float datePickerValue = DatePickerKt.a;
                return integer;
            }
            case 19: {
                l3.b0_2 receiver = (l3.b0_2) obj;
                float datePickerValue = DatePickerKt.a;
                l3.z_2.h(receiver);
                return Unit.INSTANCE;
            }
            case 20:
                // Branches 20 and 22 build the same l3.l value; 20 applies it through l3.z_2.m,
                // and 22 stores it on the receiver under key l3.x_2.v.
                l3.z_2.m((l3.b0_2) obj, new l3.l(new ef.n_2(27), new ef.n_2(27), false));
                return Unit.INSTANCE;
            case 21: {
                l3.b0_2 receiver = (l3.b0_2) obj;
                e0.u2_2 rangePickerValue = DateRangePickerKt.a;
                l3.z_2.h(receiver);
                return Unit.INSTANCE;
            }
            case 22: {
                l3.b0_2 receiver = (l3.b0_2) obj;
                l3.l range = new l3.l(new ef.n_2(27), new ef.n_2(27), false);
                me.g_2[] properties = l3.z_2.a;
                l3.a0_2 key = l3.x_2.v;
                me.g_2 property = l3.z_2.a[13];
                receiver.c(key, range);
                return Unit.INSTANCE;
            }
            case 23:
                // Branches 23 to 25 do the same single call.
                l3.z_2.x((l3.b0_2) obj);
                return Unit.INSTANCE;
            case 24:
                l3.z_2.x((l3.b0_2) obj);
                return Unit.INSTANCE;
            case 25:
                l3.z_2.x((l3.b0_2) obj);
                return Unit.INSTANCE;
            case 26: {
                // Halves the Float, for example 3.0 gives 1.5; a null argument throws
                // NullPointerException on unboxing.
                float value = (Float) obj;
                float drawerValue = NavigationDrawerKt.a;
                return value * 0.5F;
            }
            case 27: {
                l3.b0_2 receiver = (l3.b0_2) obj;
                float buttonValue = FloatingActionButtonKt.a;
                l3.z_2.r(receiver, 0);
                return Unit.INSTANCE;
            }
            case 28:
                l3.z_2.r((l3.b0_2) obj, 1);
                return Unit.INSTANCE;
            // Any classId outside 0 to 28, including negative ones, lands here.
            default:
                l3.z_2.r((l3.b0_2) obj, 1);
                return Unit.INSTANCE;
        }
    }
}
