/*
 * Holds an integer selector and two captured objects. Each call to invoke casts those objects and
 * its single argument to the types the selected branch needs, then runs that branch. The branches
 * cover stream selection, lazy-row content, stream teardown, Compose drawing, sheet and switch
 * gestures, text-field state and accessibility listeners. Branch 23 builds a new instance with
 * selector 21, so those two branches work as a pair. A selector that does not match the captured
 * types shows up only as a ClassCastException when invoke runs.
 */
package app.player;

import android.content.Context;
import android.graphics.RuntimeShader;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.lifecycle.Lifecycle;

import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt$SiteMatchCard$lambda$4$0$2$0$$inlined$items$default$4;

import app.sports.MainViewModel;
import app.sports3.SiteMatch;

import app.ui.e6_2;

import e0.w3_2;

import focustv.tasks.p3_2;

import app.ui2.ff_2;
import app.ui2.fk;
import app.ui2.mf_2;
import app.ui2.ni;
import app.ui2.qc_2;
import app.ui2.t5_2;
import app.ui2.ue_2;
import app.ui2.v7_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m3.g_2;
import m3.h_2;

import o1.x2_2;

import o3.n0_2;

// Runs one of several function bodies, selected by type, on the two captured values.
public final class MultiLambda implements fe.c_2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28 runs the default branch.
     */
    public final int type;
    /**
     * The types these values must have depend entirely on type; invoke casts them without
     * checking.
     */
    public final Object first;
    public final Object second;

    public MultiLambda(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument obj is also cast per branch; several branches never read it and act only on the
     * captured values.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                MainViewModel mainViewModel = (MainViewModel) this.first;
                Context context = (Context) this.second;
                String str = (String) obj;
                ge.k.f(str, "channelId");
                // A null URL means the channel has no source, which leads to the toast instead of
                // a stream update.
                String streamUrl = mainViewModel.streamUrlResolver.resolve(str);
                if (streamUrl != null) {
                    mainViewModel.updateStreams(streamUrl, td.r_2.m);
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context, "This site has no playable stream source yet", 1).show();
                }
                return sd.a0_2.a;
            case 1:
                final SiteMatch siteMatch = (SiteMatch) this.first;
                final fe.c_2 function1 = (fe.c_2) this.second;
                LazyListScope lazyListScope = (LazyListScope) obj;
                Set set = SportsSitesScreenKt.sportKeys;
                ge.k.f(lazyListScope, "$this$LazyRow");
                // The row gets one item per entry in the match's streams, and the item-content
                // object passed last captures the same list and the callback.
                final List list = siteMatch.streams;
                lazyListScope.a(list.size(), null, new c9.q0_2(28, list), new w1.d_2(802480018, new SportsSitesScreenKt$SiteMatchCard$lambda$4$0$2$0$$inlined$items$default$4(list, function1), true));
                return sd.a0_2.a;
            case 2:
                i0.d_2 streamController = (i0.d_2) this.first;
                i0.e_2 streamHolder = (i0.e_2) this.second;
                g_2 subscription = (g_2) obj;
                sd.a0_2 unit = sd.a0_2.a;
                // The disposable is released and cleared first, then the sender is signalled and
                // cleared. A later call therefore finds both fields null and skips both steps.
                h_2 disposable = streamController.A;
                if (disposable != null) {
                    disposable.b();
                }
                streamController.A = null;
                re.h1_2 channelSender = streamHolder.n;
                if (channelSender != null) {
                    channelSender.X(unit);
                }
                streamHolder.n = null;
                return unit;
            case 3:
                i0.x0_2 stateObserver = (i0.x0_2) this.first;
                Object value = this.second;
                o1.h0_2 observerHandle = (o1.h0_2) obj;
                // Passes the captured value to stateObserver.o.i, then returns a w3_2 tagged 5
                // that holds the observer and the value; the handle argument is not read.
                stateObserver.o.i(value);
                return new w3_2(stateObserver, 5, value);
            case 4:
                z1.f_2 saveableRegistry = (z1.f_2) this.first;
                // Builds a new i0.x0_2 from the captured registry and holder plus the map passed
                // in.
                return new i0.x0_2(saveableRegistry, (Map) obj, (SaveableStateHolder) this.second);
            case 5:
                re.y_2 coroutineScope = (re.y_2) this.first;
                mf_2 sheetState = (mf_2) this.second;
                float floatValue = ((Float) obj).floatValue();
                // The float is not applied here. It goes, with the sheet state, into a j1.i1_2
                // block that re.a0_2.v receives together with the captured scope.
                re.a0_2.v(coroutineScope, null, null, new j1.i1_2(sheetState, floatValue, null, 0), 3);
                return sd.a0_2.a;
            case 6:
                ge.t_2 intRef = (ge.t_2) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                b3.p1_2 drawScope = (b3.p1_2) obj;
                // Places items left to right on one line: each item goes at the running x with y
                // 0, then x moves on by that item's m. With intRef.m 10 and widths 30 and 20, the
                // items land at x 10 and x 40. The final x is not written back to intRef.
                int x = intRef.m;
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    b3.q1_2 textLayoutItem = (b3.q1_2) arrayList.get(index);
                    b3.p1_2.k(drawScope, textLayoutItem, x, 0);
                    x += textLayoutItem.m;
                }
                return sd.a0_2.a;
            case 7:
                // Highlights the selected range: first row, full middle rows, then the last row.
                ff_2 textFieldState = (ff_2) this.first;
                DatePickerColors datePickerColors = (DatePickerColors) this.second;
                d3.k0_2 drawContext = (d3.k0_2) obj;
                float cellSizeDp = DatePickerKt.a;
                long highlightColor = datePickerColors.v;
                e0.u2_2 shape = DateRangePickerKt.a;
                float cellWidth = drawContext.k0(DatePickerKt.a);
                float cellHeight = drawContext.k0(DatePickerKt.a);
                // The band is shorter than a cell, and verticalInset centers it: a 48 cell with a
                // 40 band starts 4 below the cell top.
                float highlightHeight = drawContext.k0(n1.q_2.k);
                float two = 2;
                float verticalInset = (cellHeight - highlightHeight) / two;
                m2.d_2 painter = drawContext.m;
                // The float in the high 32 bits of painter.e() serves as the full width. The width
                // left over after seven cells is split into seven gaps: a 700 width with 80 cells
                // gives (700 - 560) / 7 = 20, so each column steps 100.
                float columnGap = (Float.intBitsToFloat((int) (painter.e() >> 32)) - (cellWidth * 7)) / 7;
                // Start and end each pack a column in the high 32 bits and a row in the low 32
                // bits.
                long start = textFieldState.a;
                int startRow = (int) (4294967295L & start);
                long end = textFieldState.b;
                int endColumn = (int) (end >> 32);
                int endRow = (int) (end & 4294967295L);
                float columnStep = columnGap + cellWidth;
                // The band starts half a gap into its column, plus half a cell when
                // textFieldState.c is set. Column 2 with step 100 and gap 20 gives 210, or 250
                // with c.
                float startX = (((int) (start >> 32)) * columnStep) + (textFieldState.c ? cellWidth / two : 0.0f) + (columnGap / two);
                float startY = (startRow * cellHeight) + verticalInset;
                // The band ends at the cell's right edge, or at its middle when textFieldState.d
                // is set, again offset by half a gap.
                float endX = (endColumn * columnStep) + (textFieldState.d ? cellWidth / two : cellWidth) + (columnGap / two);
                float endY = (endRow * cellHeight) + verticalInset;
                boolean rtl = drawContext.getLayoutDirection() == a4.n_2.Rtl;
                // Right-to-left mirrors both x positions across the width; with width 700, an x of
                // 210 becomes 490.
                if (rtl) {
                    startX = Float.intBitsToFloat((int) (painter.e() >> 32)) - startX;
                    endX = Float.intBitsToFloat((int) (painter.e() >> 32)) - endX;
                }
                // Sizes are packed like offsets, with width in the high 32 bits and height in the
                // low. The low half is masked because a negative float's int bits would
                // sign-extend over the width. On a single row the width is endX - startX;
                // otherwise the first row runs to the far edge, and in right-to-left that is a
                // negative width of -startX reaching back to 0.
                m2.d_2.q0(drawContext, highlightColor,
                        ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(startY) & 4294967295L),
                        ((long) Float.floatToRawIntBits(startRow == endRow ? endX - startX
                        : rtl ? -startX : Float.intBitsToFloat((int) (painter.e() >> 32)) - startX) << 32)
                        | (Float.floatToRawIntBits(highlightHeight) & 4294967295L), 0.0f, null, 120);
                if (startRow != endRow) {
                    // Draws the full-width rows strictly between the start and end rows, counting
                    // down. Rows 1 to 4 draw offsets 2 and 1, that is rows 3 and 2; adjacent rows
                    // draw none.
                    for (int row = endRow - startRow - 1; row > 0; row--) {
                        m2.d_2.q0(drawContext, highlightColor,
                                ((long) Float.floatToRawIntBits(0.0f) << 32)
                                | (Float.floatToRawIntBits((row * cellHeight) + startY) & 4294967295L),
                                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (painter.e() >> 32))) << 32)
                                | (Float.floatToRawIntBits(highlightHeight) & 4294967295L), 0.0f, null, 120);
                    }
                    // The last row starts at the leading edge, 0 in left-to-right and the full
                    // width otherwise, and reaches endX. In right-to-left the width endX minus the
                    // full width is negative, so the band extends leftward.
                    m2.d_2.q0(drawContext, highlightColor,
                            ((long) Float.floatToRawIntBits(drawContext.getLayoutDirection() == a4.n_2.Ltr ? 0.0f
                            : Float.intBitsToFloat((int) (painter.e() >> 32))) << 32)
                            | (Float.floatToRawIntBits(endY) & 4294967295L),
                            ((long) Float.floatToRawIntBits(rtl ? endX - Float.intBitsToFloat((int) (painter.e() >> 32))
                            : endX) << 32) | (Float.floatToRawIntBits(highlightHeight) & 4294967295L), 0.0f, null, 120);
                }
                // Runs only after every highlight rectangle, whereas branches 9 and 26 call b()
                // before they draw.
                drawContext.b();
                return sd.a0_2.a;
            case 8:
                re.y_2 coroutineScope2 = (re.y_2) this.first;
                u.b_2 animatedValue = (u.b_2) this.second;
                float floatValue2 = ((Float) obj).floatValue();
                // Same shape as branch 5: the float goes into a t5_2 block on the captured
                // animated value, which is handed to re.a0_2.v with the scope.
                re.a0_2.v(coroutineScope2, null, null, new t5_2(animatedValue, floatValue2, null, 0), 3);
                return sd.a0_2.a;
            case 9:
                k2.h_2 graphicsLayerHolder = (k2.h_2) this.first;
                v7_2 contentState = (v7_2) this.second;
                d3.k0_2 drawContext3 = (d3.k0_2) obj;
                drawContext3.b();
                u.b_2 animatedValue2 = contentState.K;
                ge.k.c(animatedValue2);
                // The layer is drawn with a k2.x0_2 built from field a of the animated value's
                // current k2.t_2, read anew on each call.
                m2.d_2.A(drawContext3, graphicsLayerHolder, new k2.x0_2(((k2.t_2) animatedValue2.e()).a), 0.0f, null, 60);
                return sd.a0_2.a;
            case 10:
                mf_2 sheetState2 = (mf_2) this.first;
                u.b_2 animatedValue3 = (u.b_2) this.second;
                k2.s0_2 graphicsLayerScope = (k2.s0_2) obj;
                float sheetDp = ModalBottomSheetKt.a;
                float offset = sheetState2.e.j.e();
                // The layer height is the float held in the low 32 bits of graphicsLayerScope.B.
                float height = Float.intBitsToFloat((int) (graphicsLayerScope.B & 4294967295L));
                // A NaN offset or height, or a zero height, skips every update, which also keeps
                // the division below away from zero.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0f) {
                    float progress = ((Number) animatedValue3.e()).floatValue();
                    graphicsLayerScope.h(ModalBottomSheetKt.c(graphicsLayerScope, progress));
                    graphicsLayerScope.i(ModalBottomSheetKt.d(graphicsLayerScope, progress));
                    // The second value is (offset + height) / height; offset -200 with height 800
                    // gives 0.75.
                    graphicsLayerScope.m(k2.c0_2.i(0.5f, (offset + height) / height));
                }
                return sd.a0_2.a;
            case 11:
                fe.c_2 function12 = (fe.c_2) this.first;
                String str2 = (String) this.second;
                o0.m1_2 valueHolder = (o0.m1_2) obj;
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.a;
                // The argument is not read; each call reports the captured string to the callback.
                function12.invoke(str2);
                return sd.a0_2.a;
            case 12:
                u.h_2 modifierNode = (u.h_2) this.first;
                u.h_2 modifierNode2 = (u.h_2) this.second;
                // Seeds the animated value from the list's first element; an empty list throws
                // from get(0).
                Object initialValue = ((List) obj).get(0);
                u.i1_2 springSpec = u.c_2.j;
                return new ue_2(new u.b_2(initialValue, springSpec, null, 12), modifierNode, modifierNode2);
            case 13:
                qc_2 switchState = (qc_2) this.first;
                ge.r_2 booleanRef = (ge.r_2) this.second;
                // The drag's x delta comes from the high 32 bits of the x2.r_2.h result. When
                // switchState.p holds true the sign flips, so 12 becomes -12.
                float deltaX = Float.intBitsToFloat((int) (x2.r_2.h((x2.s_2) obj, false) >> 32));
                boolean refValue = booleanRef.m;
                switchState.e(((Boolean) switchState.p.getValue()).booleanValue() ? -deltaX : deltaX, refValue);
                return sd.a0_2.a;
            case 14:
                j1.h_2 circleDrawer = (j1.h_2) this.first;
                ni drawState = (ni) this.second;
                d3.k0_2 drawContext4 = (d3.k0_2) obj;
                float centerX = drawContext4.k0(a4.g_2.a(TimePickerKt.v(circleDrawer)));
                float centerY = drawContext4.k0(a4.g_2.b(TimePickerKt.v(circleDrawer)));
                long center = ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
                float halfSize = drawContext4.k0(n1.f2_2.g) / 2.0f;
                float radiusValue = circleDrawer.i();
                m2.b_2 painter2 = drawContext4.m;
                // Scales the half-size by z0(radiusValue) over z0(n1.f2_2.b); a half-size of 128
                // with a ratio of 0.5 gives a radius of 64.
                float selectorRadius = halfSize * painter2.z0(radiusValue) / painter2.z0(n1.f2_2.b);
                long selectorColor = drawState.b;
                // Draw order: a circle in k2.t_2.b, then b(), then the selector circle, then the
                // line and the dot, and last a circle in drawState.e.
                m2.d_2.m0(drawContext4, k2.t_2.b, selectorRadius, center, 0.0f, null, 0, 56);
                drawContext4.b();
                m2.d_2.m0(drawContext4, selectorColor, selectorRadius, center, 0.0f, null, 11, 56);
                float lineWidth = drawContext4.k0(n1.f2_2.h);
                // Selector position on the circle, relative to its center
                float offsetX = (float) Math.cos(((Number) circleDrawer.f.e()).floatValue()) * selectorRadius;
                float offsetY = (float) Math.sin(((Number) circleDrawer.f.e()).floatValue()) * selectorRadius;
                // handleEnd is the center plus the packed offset. The angle from circleDrawer.f is
                // in radians, as Math.cos and Math.sin require, so angle 0 with radius 64 lands 64
                // to the right of the center.
                long handleEnd = j2.b_2.e(center, (Float.floatToRawIntBits(offsetY) & 4294967295L) | ((long) Float.floatToRawIntBits(offsetX) << 32));
                // The line starts at the point computed from painter2.e(); the next call draws a
                // dot there with radius half of n1.f2_2.e.
                m2.d_2.G(drawContext4, selectorColor, android.support.v4.media.session.b_2.s(painter2.e()), handleEnd, lineWidth, 0, 240);
                m2.d_2.m0(drawContext4, selectorColor, drawContext4.k0(n1.f2_2.e) / 2, android.support.v4.media.session.b_2.s(painter2.e()), 0.0f, null, 0, 120);
                m2.d_2.m0(drawContext4, drawState.e, selectorRadius, center, 0.0f, null, 4, 56);
                return sd.a0_2.a;
            case 15:
                String str3 = (String) this.first;
                o1.z0_2 mutableState2 = (o1.z0_2) this.second;
                l3.b0_2 semanticsScope = (l3.b0_2) obj;
                float railDp = WideNavigationRailKt.a;
                // Applies the captured string, and a g9.z_2 built on the mutable state, to the
                // semantics scope.
                l3.z_2.j(semanticsScope, str3);
                l3.z_2.d(semanticsScope, new g9.z_2(mutableState2, 22));
                return sd.a0_2.a;
            case 16:
                x2_2 mutableState22 = (o1.z0_2) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                b3.p1_2 drawScope2 = (b3.p1_2) obj;
                c1.a2 invokeBlock = new c1.a2(arrayList2, 3);
                // drawScope2.m is true only while the block runs and is set back to false right
                // after it.
                drawScope2.m = true;
                invokeBlock.invoke(drawScope2);
                drawScope2.m = false;
                mutableState22.getValue();
                return sd.a0_2.a;
            case 17:
                RuntimeShader runtimeShader = (RuntimeShader) this.first;
                k2.r0_2 layerPaint = (k2.r0_2) this.second;
                k2.s0_2 graphicsLayerScope2 = (k2.s0_2) obj;
                ge.k.f(graphicsLayerScope2, "$this$graphicsLayer");
                // Eleven calls each receive the runtime shader before the layer paint is handed to
                // graphicsLayerScope2.g.
                androidx.media3.exoplayer.audio.b_2.A(runtimeShader);
                androidx.media3.exoplayer.audio.b_2.C(runtimeShader);
                androidx.media3.exoplayer.audio.b_2.D(runtimeShader);
                androidx.media3.exoplayer.audio.b_2.s(runtimeShader);
                androidx.media3.exoplayer.audio.b_2.t(runtimeShader);
                androidx.media3.exoplayer.audio.b_2.u(runtimeShader);
                androidx.media3.exoplayer.audio.b_2.v(runtimeShader);
                k8.d_2.l(runtimeShader);
                androidx.media3.exoplayer.audio.b_2.y(runtimeShader);
                androidx.media3.exoplayer.audio.b_2.z(runtimeShader);
                androidx.media3.exoplayer.audio.b_2.B(runtimeShader);
                graphicsLayerScope2.g(layerPaint);
                return sd.a0_2.a;
            case 18:
                kf.h_2 lockHolder = (kf.h_2) this.first;
                b7.a_2 closeable2 = (b7.a_2) this.second;
                ge.k.f((IOException) obj, "it");
                // Holding lockHolder's monitor serializes closeable2.f() with any other code that
                // synchronizes on the same object; the exception is passed only to ge.k.f.
                synchronized (lockHolder) {
                    closeable2.f();
                }
                return sd.a0_2.a;
            case 19:
                l1.d1_2 accessibilityState = (l1.d1_2) this.first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                // Only ON_RESUME does anything; every other lifecycle event returns at once.
                if (((Lifecycle.Event) obj) == Lifecycle.Event.ON_RESUME) {
                    accessibilityState.getClass();
                    // The current state is read into the observable value before the listener is
                    // added, so the value is current even if no change event follows.
                    boolean isEnabled = accessibilityManager.isEnabled();
                    accessibilityState.o.setValue(isEnabled);
                    accessibilityManager.addAccessibilityStateChangeListener(accessibilityState);
                    l1.c1_2 touchExplorationListener = accessibilityState.p;
                    if (touchExplorationListener != null) {
                        boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                        touchExplorationListener.m.setValue(Boolean.valueOf(isTouchExplorationEnabled));
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener);
                    }
                    // The two extra service states and their listener are set up only from API 33,
                    // and only when accessibilityState.q is non-null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        l1.b1_2 accessibilityFlags = accessibilityState.q;
                        if (accessibilityFlags != null) {
                            boolean firstServiceState = l1.d1_2.b(accessibilityManager);
                            accessibilityFlags.a.setValue(Boolean.valueOf(firstServiceState));
                            boolean secondServiceState = l1.d1_2.c(accessibilityManager);
                            accessibilityFlags.b.setValue(Boolean.valueOf(secondServiceState));
                            l1.a1_2.a(accessibilityManager, k8.d_2.g(accessibilityFlags));
                        }
                    }
                }
                return sd.a0_2.a;
            case 20:
                re.y_2 coroutineScope3 = (re.y_2) this.first;
                fk pointerInput = (fk) this.second;
                i2.b0_2 valueFlow = (i2.b0_2) obj;
                // The pointer-input value and the flow argument go into a p3_2 block tagged 21,
                // which is handed to re.a0_2.v.
                re.a0_2.v(coroutineScope3, null, null, new p3_2(valueFlow, pointerInput, null, 21), 3);
                return sd.a0_2.a;
            case 21:
                k2.c0_2 color = (k2.c0_2) this.first;
                Object brushHolder = this.second;
                m2.d_2 painter3 = (m2.d_2) obj;
                float textFieldDp = TextFieldImplKt.a;
                // This is the body that branch 23 builds: color is the value computed there, and
                // brushHolder must be a k2.v_2, whose a() result completes the call.
                k2.c0_2.p(painter3, color, ((k2.v_2) brushHolder).a());
                return sd.a0_2.a;
            case 22:
                x2_2 snapshotStateList = (x2_2) this.first;
                o1.z0_2 mutableState23 = (o1.z0_2) this.second;
                j2.e_2 sizeValue = (j2.e_2) obj;
                float textFieldDp2 = TextFieldImplKt.a;
                float scale = ((Number) snapshotStateList.getValue()).floatValue();
                // Width sits in the high 32 bits of sizeValue.a and height in the low; a size of
                // 100 by 40 at scale 1.5 gives 150 by 60.
                float scaledWidth = Float.intBitsToFloat((int) (sizeValue.a >> 32)) * scale;
                float scaledHeight = Float.intBitsToFloat((int) (4294967295L & sizeValue.a)) * scale;
                // Writes only when either scaled dimension differs, so an unchanged size does not
                // set the state again.
                if (Float.intBitsToFloat((int) (((j2.e_2) mutableState23.getValue()).a >> 32)) != scaledWidth || Float.intBitsToFloat((int) (((j2.e_2) mutableState23.getValue()).a & 4294967295L)) != scaledHeight) {
                    mutableState23.setValue(new j2.e_2((Float.floatToRawIntBits(scaledHeight) & 4294967295L) | ((long) Float.floatToRawIntBits(scaledWidth) << 32)));
                }
                return sd.a0_2.a;
            case 23:
                k2.v0_2 brushFactory = (k2.v0_2) this.first;
                Object brushSource = this.second;
                h2.e_2 drawScope3 = (h2.e_2) obj;
                float textFieldDp3 = TextFieldImplKt.a;
                // The color is computed from the scope's m.e() and layout direction on each call,
                // then wrapped with the captured source in a branch-21 instance.
                k2.c0_2 color2 = brushFactory.a(drawScope3.m.e(), drawScope3.m.getLayoutDirection(), drawScope3);
                return drawScope3.b(new b3.d2_2(17, new MultiLambda(color2, 21, brushSource)));
            case 24:
                o0.m_2 settingsObserver = (o0.m_2) this.first;
                o0.n_2 contentObserver = (o0.n_2) this.second;
                Uri showPasswordUri = Settings.System.getUriFor("show_password");
                // Registers for the show_password system setting only, without descendant URIs,
                // then returns a w3_2 tagged 6 that holds both observers.
                settingsObserver.a.registerContentObserver(showPasswordUri, false, contentObserver);
                return new w3_2(settingsObserver, 6, contentObserver);
            case 25:
                t3.y_2 textFieldValue = (t3.y_2) this.first;
                fe.c_2 function13 = (fe.c_2) this.second;
                t3.y_2 textFieldValue2 = (t3.y_2) obj;
                int basicTextFieldValue = BasicTextFieldKt.b;
                // The callback runs only when ge.k.b returns false for the captured value and the
                // new value.
                if (!ge.k.b(textFieldValue, textFieldValue2)) {
                    function13.invoke(textFieldValue2);
                }
                return sd.a0_2.a;
            case 26:
                o0.p1_2 textLayoutResultHolder = (o0.p1_2) this.first;
                k2.p_2 paintValue = (k2.p_2) this.second;
                d3.k0_2 drawContext5 = (d3.k0_2) obj;
                drawContext5.b();
                // b() always runs; the paint is drawn only while state s or state t is true.
                if (((Boolean) textLayoutResultHolder.s.getValue()).booleanValue() || ((Boolean) textLayoutResultHolder.t.getValue()).booleanValue()) {
                    m2.d_2.v(drawContext5, paintValue, 0L, 0L, 0.0f, null, 126);
                }
                return sd.a0_2.a;
            case 27:
                List list2 = (List) this.first;
                e6_2 clickHandler = (e6_2) this.second;
                b3.p1_2 drawScope4 = (b3.p1_2) obj;
                // A null result means nothing is drawn; otherwise each pair holds a layout item
                // and an optional position supplier.
                ArrayList measuredItems = BasicTextKt.b(list2, (fe.a_2) clickHandler.b);
                if (measuredItems != null) {
                    int count = measuredItems.size();
                    for (int itemIndex = 0; itemIndex < count; itemIndex++) {
                        sd.k cachedValue = (sd.k) measuredItems.get(itemIndex);
                        b3.q1_2 textLayoutItem2 = (b3.q1_2) cachedValue.m;
                        fe.a_2 function0 = (fe.a_2) cachedValue.n;
                        // An item without a supplier is placed at 0L; otherwise it goes at field a
                        // of the supplier's result.
                        b3.p1_2.j(drawScope4, textLayoutItem2, function0 != null ? ((a4.k) function0.invoke()).a : 0L);
                    }
                }
                return sd.a0_2.a;
            case 28:
                o1.z0_2 mutableState24 = (o1.z0_2) this.first;
                c0.m_2 matchCache = (c0.m_2) this.second;
                o1.h0_2 observerHandle2 = (o1.h0_2) obj;
                // The handle argument is not read; the result is a w3_2 tagged 7 that holds the
                // state and the cache.
                return new w3_2(mutableState24, 7, matchCache);
            default:
                // Merges the styles enabled by the state flags onto the base style.
                o3.e_2 spanHolder = (o3.e_2) this.first;
                // Bits 1, 2 and 4 of intState.e() each enable one style from spanList.a(): fields
                // b, c and d respectively.
                o1.f1_2 intState = ((o0.q1_2) this.second).b;
                o0.t1_2 stateRef = (o0.t1_2) obj;
                o3.n_2 spanList = (o3.n_2) spanHolder.a;
                n0_2 paragraphStyle = spanList.a();
                o3.g0_2 textStyleSpan;
                if (paragraphStyle != null) {
                    textStyleSpan = paragraphStyle.a;
                } else {
                    textStyleSpan = null;
                }
                o3.g0_2 bit1Style;
                n0_2 bit1Styles;
                if ((intState.e() & 1) != 0 && (bit1Styles = spanList.a()) != null) {
                    bit1Style = bit1Styles.b;
                } else {
                    bit1Style = null;
                }
                if (textStyleSpan != null) {
                    // Each step merges the next style into the running one with c(), in the order
                    // base, bit 1, bit 2, bit 4; when the running style is null, the next style
                    // passes through alone. With e() equal to 5, the base is merged with b, then
                    // with null, then with d.
                    bit1Style = textStyleSpan.c(bit1Style);
                }
                o3.g0_2 bit2Style;
                n0_2 bit2Styles;
                if ((intState.e() & 2) != 0 && (bit2Styles = spanList.a()) != null) {
                    bit2Style = bit2Styles.c;
                } else {
                    bit2Style = null;
                }
                if (bit1Style != null) {
                    bit2Style = bit1Style.c(bit2Style);
                }
                o3.g0_2 bit4Style = null;
                if ((intState.e() & 4) != 0) {
                    n0_2 bit4Styles = spanList.a();
                    if (bit4Styles != null) {
                        bit4Style = bit4Styles.d;
                    }
                }
                o3.g0_2 mergedStyle = bit2Style != null ? bit2Style.c(bit4Style) : bit4Style;
                ge.r_2 booleanRef2 = new ge.r_2();
                // The merged style, the span holder and a fresh boolean ref go into an o0.p_2
                // tagged 2, and stateRef.b is replaced by what stateRef.a.b returns for it.
                stateRef.b = stateRef.a.b(new o0.p_2(booleanRef2, spanHolder, mergedStyle, 2));
                return sd.a0_2.a;
        }
    }

    /**
     * The first parameter is not stored, and the argument order differs from the other
     * constructor: first and second come from the middle two arguments.
     */
    public MultiLambda(Object unused, Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
