/*
 * The body is picked by a kind integer fixed at construction: cases 0 to 28 plus a default. Most
 * kinds attach a description or a tag string to a semantics receiver and return Unit. Others
 * return a key from a model object, halve or negate an integer, decide night mode from resources,
 * build enter/exit transition pairs for animated content, or paint with multi-colour brushes.
 * Cases 9 and 21 create further instances of this class with kinds 11, 18 and 19 as slide offset
 * functions, so those kind numbers must keep their meaning.
 */
package app.ui.callbacks;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScopeImpl;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.ChipKt;
import androidx.compose.material.DrawerKt;

import app.player.ComposeLambdaDispatcher;
import app.update2.DecoderMode;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.data.model.SupportMessage;
import com.zalvatia.focustv.ui.components.StartupLoadingScreenKt;

import ge.k;

import java.util.List;

import l3.z_2;

import qb.f_2;

// Small single-argument callbacks, selected by kind.
public final class ComposeCallbackLambda implements fe.c_2 {
    /**
     * Values 0 to 28 each have their own case, and every other value, negatives included, runs the
     * default case.
     */
    public final int kind;

    public ComposeCallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        // Shared Unit result returned by every kind that only acts on its argument.
        sd.a0_2 unit = sd.a0_2.a;
        switch (i) {
            case 0:
                ((Boolean) value).getClass();
                return unit;
            case 1:
                k.f((DecoderMode) value, "it");
                return unit;
            case 2: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                // Kinds 2, 3, 4 and 6 differ only in the text handed to z_2.j together with the
                // receiver.
                z_2.j(scope, "Support Chat Panel");
                return unit;
            }
            case 3: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                z_2.j(scope, "Close chat panel");
                return unit;
            }
            case 4: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                z_2.j(scope, "Loading messages");
                return unit;
            }
            case 5: {
                SupportMessage message = (SupportMessage) value;
                k.f(message, "it");
                // Returns the message's id instead of Unit, giving the caller a per-message value.
                return message.getId();
            }
            case 6: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                z_2.j(scope, "Type a message");
                return unit;
            }
            case 7: {
                m2.d_2 painter = (m2.d_2) value;
                List startupItems = StartupLoadingScreenKt.startupItems;
                k.f(painter, "$this$drawBehind");
                // painter.e() packs the size as two floats in one long, with width in the high 32
                // bits and height in the low 32 bits. For 1920 by 1080, the center is (960,
                // 453.6), because 0.42 times 1080 is 453.6.
                float centerX = Float.intBitsToFloat((int) (painter.e() >> 32)) * 0.5f;
                float centerY = Float.intBitsToFloat((int) (painter.e() & 0xffffffffL)) * 0.42f;
                long xBits = Float.floatToRawIntBits(centerX);
                // packed offset: x in the high 32 bits, y in the low 32 bits
                long center = Float.floatToRawIntBits(centerY) & 0xffffffffL | xBits << 32;
                List colors = td.l.x(new k2.t_2[] {
                        new k2.t_2(k2.c0_2.c(772191956)),
                        new k2.t_2(k2.c0_2.c(441403109)),
                        new k2.t_2(k2.c0_2.c(329745))
                });

                float width = Float.intBitsToFloat((int) (painter.e() >> 32));
                float height = Float.intBitsToFloat((int) (painter.e() & 0xffffffffL));
                // Radius is 0.65 of the larger side, so 1920 by 1080 gives 1248.
                k2.p0_2 shader = f_2.n(colors, center, (width < height ? height : width) * 0.65f, 8);
                float drawWidth = Float.intBitsToFloat((int) (painter.e() >> 32));
                float drawHeight = Float.intBitsToFloat((int) (painter.e() & 0xffffffffL));
                // Recomputed from a fresh read of the size, so it equals the brush radius above
                // unless e() changes between reads.
                float radius = (drawWidth < drawHeight ? drawHeight : drawWidth) * 0.65f;
                m2.d_2.A0(painter, shader, radius, center, 0.0f, null, 120);
                return unit;
            }
            case 8: {
                m2.d_2 $this$Canvas = (m2.d_2) value;
                List startupItems = StartupLoadingScreenKt.startupItems;
                k.f($this$Canvas, "$this$Canvas");
                List colors = td.l.x(new k2.t_2[] {
                        new k2.t_2(k2.c0_2.c(440020)),
                        new k2.t_2(k2.c0_2.e(4278630100L)),
                        new k2.t_2(k2.c0_2.e(4284704497L)),
                        new k2.t_2(k2.c0_2.c(6514417)),
                        new k2.t_2(k2.c0_2.c(440020))
                });
                k2.a1_2 shader2 = new k2.a1_2(9205357640488583168L, colors);
                // strokeWidthPx is derived from 2.5 through the receiver's k0 and becomes the
                // stroke width of the style passed to A0.
                float strokeWidthPx = $this$Canvas.k0((float) 2.5);
                m2.h_2 strokeStyle = new m2.h_2(1, 0, strokeWidthPx, 0.0f, 26);
                m2.d_2.A0($this$Canvas, shader2, 0.0f, 0L, 0.0f, strokeStyle, 110);
                return unit;
            }
            case 9: {
                t.n_2 scope = (t.n_2) value;
                List startupItems = StartupLoadingScreenKt.startupItems;
                k.f(scope, "$this$AnimatedContent");
                // Kind 11 supplies the slide offset function, which returns half its input, so 300
                // becomes 150. The enter spec is built from 200 and the exit fade from 150.
                t.q0_2 slide = EnterExitTransitionKt.p(new ComposeCallbackLambda(11)).a(EnterExitTransitionKt.e(u.c_2.s(200, 0, null, 6), 2));
                t.s0_2 fade = EnterExitTransitionKt.f(u.c_2.s(150, 0, null, 6), 2);
                int animationConstant = AnimatedContentKt.b;
                return new t.d0_2(slide, fade);
            }
            case 10: {
                int intValue = (Integer) value;
                List startupItems = StartupLoadingScreenKt.startupItems;
                // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3. Kind 11
                // repeats this exactly.
                return intValue / 2;
            }
            case 11: {
                int intValue = (Integer) value;
                List startupItems = StartupLoadingScreenKt.startupItems;
                return intValue / 2;
            }
            case 12:
                k.f((String) value, "it");
                return unit;
            case 13: {
                Channel ch = (Channel) value;
                k.f(ch, "it");
                // Returns the channel's code, giving the caller a per-channel value.
                return ch.getCode();
            }
            case 14: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                // Kinds 14 to 17, 20 and 22 pass a fixed tag string to z_2.v rather than text to
                // z_2.j.
                z_2.v(scope, "welcome_tour_dialog");
                return unit;
            }
            case 15: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                z_2.v(scope, "welcome_tour_skip_button");
                return unit;
            }
            case 16: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                z_2.v(scope, "welcome_tour_next_button");
                return unit;
            }
            case 17: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                z_2.v(scope, "welcome_tour_action_button");
                return unit;
            }
            case 18:
                // Kinds 18 and 19 negate their input, so 120 becomes -120. Negating
                // Integer.MIN_VALUE overflows back to Integer.MIN_VALUE.
                return -((Integer) value).intValue();
            case 19:
                return -((Integer) value).intValue();
            case 20: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                z_2.v(scope, "welcome_tour_close_button");
                return unit;
            }
            case 21: {
                t.n_2 scope = (t.n_2) value;
                k.f(scope, "$this$AnimatedContent");
                // Every scope reaching kind 21 must be this implementation class, or the cast
                // throws ClassCastException.
                AnimatedContentTransitionScopeImpl impl = (AnimatedContentTransitionScopeImpl) scope;
                // moving to a higher index slides one way, going back slides the other
                if (((Number) impl.c()).intValue() > ((Number) impl.a()).intValue()) {
                    // Forward enters with ComposeLambdaDispatcher(7) as offset and exits with kind
                    // 18's negation. Backward reverses the pair, entering with kind 19's negation
                    // and exiting with dispatcher 7, so the two directions mirror each other.
                    t.q0_2 forward = EnterExitTransitionKt.n(new ComposeLambdaDispatcher(7)).a(EnterExitTransitionKt.e(null, 3));
                    t.s0_2 forwardExit = EnterExitTransitionKt.r(new ComposeCallbackLambda(18)).a(EnterExitTransitionKt.f(null, 3));
                    int animationConstant = AnimatedContentKt.b;
                    return new t.d0_2(forward, forwardExit);
                }
                t.q0_2 backward = EnterExitTransitionKt.n(new ComposeCallbackLambda(19)).a(EnterExitTransitionKt.e(null, 3));
                t.s0_2 backwardExit = EnterExitTransitionKt.r(new ComposeLambdaDispatcher(7)).a(EnterExitTransitionKt.f(null, 3));
                int animationConstant = AnimatedContentKt.b;
                return new t.d0_2(backward, backwardExit);
            }
            case 22: {
                l3.b0_2 scope = (l3.b0_2) value;
                k.f(scope, "$this$semantics");
                z_2.v(scope, "welcome_tour_back_button");
                return unit;
            }
            case 23: {
                Resources rawResources = (Resources) value;
                k.f(rawResources, "resources");
                // Masking uiMode with 48 keeps the night-mode bits, and 32 is the night-yes value.
                // So uiMode 33 gives true and 17 gives false.
                boolean isNightMode = (rawResources.getConfiguration().uiMode & 48) == 32 ? true : false;
                return isNightMode;
            }
            case 24: {
                d1.d1_2 it = (d1.d1_2) value;
                float backdropConstant = BackdropScaffoldKt.a;
                // Kinds 24, 25 and the default return true whatever their argument.
                return Boolean.TRUE;
            }
            case 25: {
                d1.m2_2 it3 = (d1.m2_2) value;
                float bottomSheetConstant = BottomSheetScaffoldKt.a;
                return Boolean.TRUE;
            }
            case 26:
                // Kinds 26 and 28 both pass 0 to z_2.r, and kind 27 passes 1.
                z_2.r((l3.b0_2) value, 0);
                return unit;
            case 27: {
                l3.b0_2 scope = (l3.b0_2) value;
                float chipConstant = ChipKt.a;
                z_2.r(scope, 1);
                return unit;
            }
            case 28: {
                l3.b0_2 scope = (l3.b0_2) value;
                float chipConstant = ChipKt.a;
                z_2.r(scope, 0);
                return unit;
            }
            default: {
                d1.l1_2 it2 = (d1.l1_2) value;
                float drawerConstant = DrawerKt.a;
                return Boolean.TRUE;
            }
        }
    }
}
