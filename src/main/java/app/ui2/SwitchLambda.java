/*
 * Holds many single-argument callbacks in one class; the id picks the case, and each case casts
 * target and the argument to the types it needs. The cases cover scroll and drag deltas written
 * into state, icon and border drawing, dialogs shown inside effects, drawer and pager offsets,
 * text and logo drawing, semantics setup, recomposer shutdown, formatting of edit commands, and id
 * or reference comparisons. Case 2 returns a new instance with id 3 that draws the graphics layer
 * it records, so two cases cooperate across calls.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.material3.DrawerDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import com.zalvatia.focustv.data.local.AppNotification;

import app.ui2.cl;
import app.ui2.dl;
import app.ui2.fk;
import app.ui2.hf_2;
import app.ui2.j6_2;
import app.ui2.nk;
import app.ui2.pk;
import app.ui2.r7_2;
import app.ui2.tf_2;
import app.ui2.v7_2;
import app.ui2.x8_2;

import java.io.IOException;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Several single-argument lambdas merged into one class; {@code id} selects the body.
 */
public final class SwitchLambda implements fe.c_2 {
    public final int id;
    /**
     * This receiver is captured at construction. Its real type depends on id, so an id paired with
     * the wrong target fails with ClassCastException inside invoke.
     */
    public final Object target;

    public SwitchLambda(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    /**
     * Stores obj and id only; obj2 is not kept.
     */
    public SwitchLambda(Object obj, int i, Object obj2) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object valueOf;
        switch (this.id) {
            case 0: {
                float f = (Float) obj;
                tf_2 scrollOwner = (tf_2) this.target;
                nk state = scrollOwner.l.getState();
                // Adds the incoming delta to the value read from state.c and writes the sum back
                // through b. Case 1 does the same, except that the state comes from pk.r.
                state.b(state.c.e() + f);
                return sd.a0_2.a;
            }
            case 1: {
                float f2 = (Float) obj;
                pk dragOwner = (pk) this.target;
                nk state = dragOwner.r.getState();
                state.b(state.c.e() + f2);
                return sd.a0_2.a;
            }
            case 2: {
                k2.v_2 tint = (k2.v_2) this.target;
                h2.e_2 drawScopePainter = (h2.e_2) obj;
                d2.t_2 modifier = IconKt.a;
                a7.f_2 layerProvider = drawScopePainter.p;
                ge.k.c(layerProvider);
                n2.b_2 graphicsLayer = ((k2.z_2) layerProvider.invoke()).b();
                r7_2 drawBlock = new r7_2(3);
                a4.n_2 layoutDirection = drawScopePainter.m.getLayoutDirection();
                long size = drawScopePainter.m.e();
                // Truncates the float width to an int (for example, 48.7 becomes 48) before it is
                // repacked below.
                int width = (int) Float.intBitsToFloat((int) (size >> 32));
                // width in the high 32 bits, height in the low 32 bits
                long layerSize = (int) Float.intBitsToFloat((int) (size & 4294967295L)) & 4294967295L | (long) width << 32;
                d3.k0_2 canvas = drawScopePainter.o;
                ge.k.c(canvas);
                m2.b_2 canvasScope = canvas.m;
                a4.c_2 density = canvasScope.n.M();
                a4.n_2 layoutDirectionQ = canvasScope.n.Q();
                h2.d_2 drawLambda = new h2.d_2(drawBlock, canvas, drawScopePainter, layoutDirection, density, layoutDirectionQ);
                d3.n_2 node = canvas.n;
                // Records the drawing into the graphics layer at the truncated size; drawLambda
                // runs the r7_2 block against the canvas.
                graphicsLayer.f(canvas, canvas.getLayoutDirection(), layerSize, new d3.j0_2(canvas, node, drawLambda, 0));
                // A null tint leaves the layer unfiltered. Otherwise a filter built from the tint
                // colour is set only when ge.k.b finds it differs from the layer's current filter.
                if (tint != null) {
                    long color = tint.a();
                    k2.l colorFilter = new k2.l(color, 5);
                    n2.d_2 layerImpl = graphicsLayer.a;
                    if (!ge.k.b(layerImpl.m(), colorFilter)) {
                        layerImpl.K(colorFilter);
                    }
                }
                // The returned draw callback is case 3, which draws the recorded layer through
                // ac.r_2.B each time it runs. Recording therefore happens once per call of this
                // case, not once per draw.
                return drawScopePainter.b(new SwitchLambda(3, graphicsLayer));
            }
            case 3: {
                n2.b_2 graphicsLayer2 = (n2.b_2) this.target;
                d3.k0_2 drawScope = (d3.k0_2) obj;
                d2.t_2 modifier2 = IconKt.a;
                ac.r_2.B(drawScope, graphicsLayer2);
                return sd.a0_2.a;
            }
            case 4: {
                v7_2 contentState = (v7_2) this.target;
                h2.e_2 drawScopePainter2 = (h2.e_2) obj;
                float borderWidth = ((a4.f_2) contentState.M.e()).m;
                // The border width read from contentState.M is multiplied by drawScopePainter2.a()
                // to give the height of the bottom strip.
                float offset = drawScopePainter2.a() * borderWidth;
                k2.h_2 shapePath = k2.j_2.a();
                k2.v0_2 shape = contentState.L;
                // Uses contentState.L as the outline when it is set; otherwise it takes a shape
                // from the theme shapes through ShapesKt.b. The outline, computed at the current
                // size and layout direction, is added to shapePath.
                k2.c0_2.k(shapePath,
                        (shape == null ? ShapesKt.b((hf_2) d3.l.h(contentState, ShapesKt.a), n1.k0_2.d) : shape)
                                .a(drawScopePainter2.m.e(), drawScopePainter2.m.getLayoutDirection(), drawScopePainter2));
                // strip of height offset along the bottom edge
                k2.h_2 bottomPath = k2.j_2.a();
                k2.n0_2.c(bottomPath, new j2.c_2(0.0f, Float.intBitsToFloat((int) (drawScopePainter2.m.e() & 4294967295L)) - offset, Float.intBitsToFloat((int) (drawScopePainter2.m.e() >> 32)), Float.intBitsToFloat((int) (drawScopePainter2.m.e() & 4294967295L))));
                k2.h_2 clippedPath = k2.j_2.a();
                // Combines the bottom strip and the outline with operation 1 into clippedPath,
                // which the h9.a0_2 draw callback then receives along with contentState.
                clippedPath.h(bottomPath, shapePath, 1);
                return drawScopePainter2.b(new h9.a0_2(clippedPath, 9, contentState));
            }
            case 5: {
                Dialog dialog = (x8_2) this.target;
                o1.h0_2 effectScope = (o1.h0_2) obj;
                // Shows the dialog when the effect starts and returns a c1.p0_2 of kind 19 that
                // wraps the dialog as the effect's result; case 12 does the same with kind 21.
                dialog.show();
                return new c1.p0_2(19, dialog);
            }
            case 6: {
                j6_2 drawerState = (j6_2) this.target;
                a4.c_2 density = (a4.c_2) obj;
                float drawerValue = NavigationDrawerKt.a;
                float offset = drawerState.b.j.e();
                // A real offset is turned into an int by ie.a_2.N. A NaN offset falls back to 0
                // when drawerState.b() is true, and otherwise to the negative of DrawerDefaults.e
                // converted by density.z0; for example, a converted 300 gives -300.
                int offsetX = !Float.isNaN(offset) ? ie.a_2.N(offset) : drawerState.b() ? 0 : -density.z0(DrawerDefaults.e);
                // Packs offsetX into the upper 32 bits and 0 into the lower 32, so only the
                // horizontal position moves.
                return new a4.k((long) offsetX << 32 | 0 & 4294967295L);
            }
            case 7: {
                u.h_2 source = (u.h_2) this.target;
                return new cl((dl) obj, source);
            }
            case 8: {
                float f3 = (Float) obj;
                k0.g0_2 pagerState = (k0.g0_2) this.target;
                k0.b0_2 scroller = pagerState.b;
                // Divides the pixel delta by scroller.o() to get pages; when o() is zero the
                // result is 0 instead of an infinite quotient. For example, 320 over 100 gives 3.2
                // before ie.a_2.N turns it into an int.
                int delta = ie.a_2.N(scroller.o() != 0 ? f3 / scroller.o() : 0.0f);
                // Adds the page delta to the current index held in scroller.d and lets scroller.k
                // map the sum before it is stored in scroller.t.
                int index = scroller.k(((o1.f1_2) scroller.d.o).e() + delta);
                scroller.t.f(index);
                return sd.a0_2.a;
            }
            case 9: {
                o3.o0_2 measurer = (o3.o0_2) this.target;
                m2.d_2 drawScope = (m2.d_2) obj;
                ge.k.f(drawScope, "$this$Canvas");
                s3.l fontWeight = s3.l.s;
                long fontSize = tf.g_2.B(20);
                o3.q0_2 textStyle = new o3.q0_2(0L, fontSize, fontWeight, 0L, null, 0, 0, 0L, 16777209);
                o3.m0_2 focusLayout = o3.o0_2.a(measurer, "Focus", textStyle);
                o3.m0_2 tvLayout = o3.o0_2.a(measurer, "TV", textStyle);
                long focusSize = focusLayout.c;
                int focusWidth = (int) (focusSize >> 32);
                // The total is the sum of both measured widths (the upper 32 bits of each layout
                // size), so the two words sit edge to edge.
                int totalWidth = (int) (tvLayout.c >> 32) + focusWidth;
                // center both words together on the canvas
                float startX = (Float.intBitsToFloat((int) (drawScope.e() >> 32)) - totalWidth) / 2;
                // The vertical start uses only the height of the Focus layout, from its lower 32
                // bits. For example, a canvas 200 high with text 26 high gives a startY of 87.
                float startY = (Float.intBitsToFloat((int) (drawScope.e() & 4294967295L)) - ((int) (focusSize & 4294967295L))) / 2;
                k2.x0_2 brushValue = new k2.x0_2(k2.t_2.c(k2.t_2.b, 0.8f));
                m2.h_2 stroke = new m2.h_2(1, 1, 10.0f, 0.0f, 18);
                long color = k2.t_2.b;
                // Draws Focus at (startX, startY) and TV at startX plus focusWidth on the same
                // baseline. Both use the k2.t_2.b colour at 0.8 alpha and the same stroke
                // settings; positions pack x into the upper bits and y into the lower bits.
                o3.f0_2.d(drawScope, focusLayout, brushValue, (Float.floatToRawIntBits(startY) & 4294967295L) | ((long) Float.floatToRawIntBits(startX) << 32), stroke);
                o3.f0_2.d(drawScope, tvLayout, new k2.x0_2(k2.t_2.c(color, 0.8f)), (Float.floatToRawIntBits(startY) & 4294967295L) | ((long) Float.floatToRawIntBits(startX + focusWidth) << 32), new m2.h_2(1, 1, 10.0f, 0.0f, 18));
                return sd.a0_2.a;
            }
            case 10: {
                kf.h_2 lockHolder = (kf.h_2) this.target;
                ge.k.f((IOException) obj, "it");
                TimeZone timeZone = jf.e_2.a;
                // Any IOException passed in only sets lockHolder.w to true; the exception itself
                // is not kept.
                lockHolder.w = true;
                return sd.a0_2.a;
            }
            case 11:
                return PluginGeneratedSerialDescriptor.a((PluginGeneratedSerialDescriptor) this.target, (Integer) obj);
            case 12: {
                Dialog dialog2 = (l1.m0_2) this.target;
                o1.h0_2 effectScope2 = (o1.h0_2) obj;
                dialog2.show();
                return new c1.p0_2(21, dialog2);
            }
            case 13: {
                fk pointerInput = (fk) this.target;
                o1.h0_2 effectScope3 = (o1.h0_2) obj;
                return new c1.p0_2(22, pointerInput);
            }
            case 14: {
                l1.v0_2 progress = (l1.v0_2) this.target;
                l3.b0_2 semantics = (l3.b0_2) obj;
                float indicatorValue = PullToRefreshKt.a;
                // Semantics get a range value only while progress is positive. The reported value
                // is the current progress within the range 0 to 1.
                if (progress.invoke() > 0.0f) {
                    l3.z_2.q(semantics, new l3.j_2(progress.invoke(), new le.a_2(0.0f, 1.0f), 0));
                }
                return sd.a0_2.a;
            }
            case 15: {
                ef.n_2 block = (ef.n_2) this.target;
                ge.k.f(obj, "it");
                return block.invoke();
            }
            case 16: {
                c1.s_2 handleState = (c1.s_2) this.target;
                l3.b0_2 semantics2 = (l3.b0_2) obj;
                float handleValue = AndroidCursorHandle_androidKt.a;
                // Adds a c1.a1_2 entry of kind Cursor, carrying handleState.a() and the Middle
                // value, under the c1.b1_2.c key.
                semantics2.c(c1.b1_2.c, new c1.a1_2(o0.d1_2.Cursor, handleState.a(), c1.z0_2.Middle, true));
                return sd.a0_2.a;
            }
            case 17: {
                o0.s1_2 textState = (o0.s1_2) this.target;
                // Calls F(-1) on textState.b whenever the argument's b() is false.
                if (!((i2.c0_2) obj).b()) {
                    textState.b.F(-1);
                }
                return sd.a0_2.a;
            }
            case 18: {
                float f4 = (Float) obj;
                o0.i2_2 scrollerPosition = (o0.i2_2) this.target;
                o1.e1 current = scrollerPosition.a;
                float newValue = current.e() + f4;
                o1.e1 maximum = scrollerPosition.b;
                // clamp the consumed delta to [0, maximum]
                if (newValue > maximum.e()) {
                    f4 = maximum.e() - current.e();
                } else if (newValue < 0.0f) {
                    f4 = -current.e();
                }
                // Example: with current 90, maximum 100 and delta 25, the sum 115 exceeds the
                // maximum, so the delta becomes 10 and the value ends at 100. The returned delta
                // is the part actually consumed.
                current.f(current.e() + f4);
                return Float.valueOf(f4);
            }
            case 19:
                return ((o1.v0_2) this.target).a.c(((o1.w0_2) obj).e);
            case 20:
                return Boolean.valueOf(ge.k.b(((o1.a1_2) obj).b, (o1.w0_2) this.target));
            case 21:
                ((o1.w_2) this.target).d(obj);
                return sd.a0_2.a;
            case 22: {
                o1.y1_2 recomposer = (o1.y1_2) this.target;
                Throwable throwable = (Throwable) obj;
                // The cancellation carries the throwable as its cause, so whatever handles the
                // cancellation can see why the effect job ended.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(throwable);
                // Holding recomposer.c makes the job check and the state change one step relative
                // to other code that locks the same object.
                synchronized (recomposer.c) {
                    re.b1_2 effectJob = recomposer.d;
                    // With a live effect job, the state moves to ShuttingDown, the job is
                    // cancelled, r_3 is cleared and a completion handler is added. Without a job,
                    // the exception is stored in recomposer.e and the state goes straight to
                    // ShutDown.
                    if (effectJob != null) {
                        ue.z0_2 stateFlow = recomposer.u;
                        o1.w1_2 shuttingDown = o1.w1_2.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.m(null, shuttingDown);
                        effectJob.c(cancellationException);
                        recomposer.r_3 = null;
                        effectJob.i(new o0.m2_2(recomposer, 3, throwable));
                    } else {
                        recomposer.e = cancellationException;
                        ue.z0_2 stateFlow = recomposer.u;
                        o1.w1_2 shutDown = o1.w1_2.ShutDown;
                        stateFlow.m(null, shutDown);
                    }
                }
                return sd.a0_2.a;
            }
            case 23: {
                r.m0_2 stateObserver = (r.m0_2) this.target;
                // A b2.i0_2 node gets d(4) called on it first; every value, whether a node or not,
                // is then passed on to stateObserver.
                if (obj instanceof b2.i0_2) {
                    b2.i0_2 node = (b2.i0_2) obj;
                    node.d(4);
                }
                stateObserver.a(obj);
                return sd.a0_2.a;
            }
            case 24:
                return ((oe.l) this.target).g((Integer) obj);
            case 25: {
                s3.f_2 resolver = (s3.f_2) this.target;
                s3.u_2 request = (s3.u_2) obj;
                s3.l fontWeight = request.b;
                int style = request.c;
                int synthesis = request.d;
                Object cacheKey = request.e;
                // Copies the request with its first field set to null, so resolver.a resolves by
                // weight, style, synthesis and key alone; the result's m field is returned.
                return resolver.a(new s3.u_2(null, fontWeight, style, synthesis, cacheKey)).m;
            }
            case 26: {
                AppNotification appNotification = (AppNotification) this.target;
                AppNotification appNotification2 = (AppNotification) obj;
                ge.k.f(appNotification2, "it");
                // Matches notifications by id only, so two notifications with the same id are
                // equal here whatever their other fields hold.
                return Boolean.valueOf(ge.k.b(appNotification2.getId(), appNotification.getId()));
            }
            case 27: {
                Drawable drawable = (Drawable) this.target;
                m2.d_2 drawScope2 = (m2.d_2) obj;
                k2.r_2 canvas2 = drawScope2.r0().I();
                // Sets the drawable's bounds to the draw area, truncated to ints, before drawing
                // it on the native canvas taken from the draw scope.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope2.e() >> 32)), (int) Float.intBitsToFloat((int) (4294967295L & drawScope2.e())));
                android.graphics.Canvas androidCanvas = k2.c_2.a(canvas2);
                drawable.draw(androidCanvas);
                return sd.a0_2.a;
            }
            case 28: {
                t3.g_2 current = (t3.g_2) this.target;
                t3.g_2 command = (t3.g_2) obj;
                // The command that is the same object as current gets a " > " prefix and every
                // other command gets three spaces, so the active command stands out in the
                // listing.
                StringBuilder line = f1.a_2.q(current == command ? " > " : "   ");
                // Commit and set-composing commands print only text length and cursor position,
                // never the text. The next four types use their own toString, two print fixed
                // names, and any other type prints its simple class name.
                if (!(command instanceof t3.a_2)) {
                    if (command instanceof t3.w_2) {
                        StringBuilder sb = new StringBuilder("SetComposingTextCommand(text.length=");
                        t3.w_2 setComposing = (t3.w_2) command;
                        sb.append(setComposing.a.n.length());
                        sb.append(", newCursorPosition=");
                        valueOf = f1.a_2.n(sb, setComposing.b, ')');
                    } else {
                        if (command instanceof t3.v_2) {
                            return line.append(((t3.v_2) command).toString()).toString();
                        }
                        if (command instanceof t3.e_2) {
                            return line.append(((t3.e_2) command).toString()).toString();
                        }
                        if (command instanceof t3.f_2) {
                            return line.append(((t3.f_2) command).toString()).toString();
                        }
                        if (command instanceof t3.x_2) {
                            return line.append(((t3.x_2) command).toString()).toString();
                        }
                        if (command instanceof t3.h_2) {
                            return line.append("FinishComposingTextCommand()").toString();
                        }
                        if (command instanceof t3.d_2) {
                            return line.append("DeleteAllCommand()").toString();
                        }
                        String simpleName = ge.w_2.a(command.getClass()).c();
                        // A class without a simple name falls back to a placeholder label.
                        if (simpleName == null) {
                            simpleName = "{anonymous EditCommand}";
                        }
                        valueOf = "Unknown EditCommand: ".concat(simpleName);
                    }
                } else {
                    StringBuilder sb2 = new StringBuilder("CommitTextCommand(text.length=");
                    t3.a_2 commitText = (t3.a_2) command;
                    sb2.append(commitText.a.n.length());
                    sb2.append(", newCursorPosition=");
                    valueOf = f1.a_2.n(sb2, commitText.b, ')');
                }
                return line.append(valueOf).toString();
            }
            default:
                // An element that is the collection itself prints as "(this Collection)" instead
                // of being converted to a string.
                return obj == ((td.a_2) this.target) ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
