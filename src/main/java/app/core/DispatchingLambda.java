/*
 * Packs thirty one-argument bodies behind a single Function1: cases 0 to 28, plus a default for
 * every other id. The constructor fixes caseId, owner and extra, and each invoke casts owner,
 * extra and the argument to the types its case expects before running it. A mismatched pairing
 * throws ClassCastException only when invoke runs, not at construction. Most cases return Unit;
 * cases 5, 18, 20, 24, 25, 27, 28 and the default return the object they build.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.TextContextMenuItems;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.zalvatia.focustv.data.model.UpdateInfo;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt$MultiViewLineupDock$lambda$4$0$0$0$1$1$0$$inlined$itemsIndexed$default$3;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt$SitesSubMenuContent$lambda$1$0$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt$StreamPickerAndLayoutPanel$lambda$4$0$1$0$0$0$0$$inlined$items$default$4;

import app.ui.bb_2;
import app.ui.o6_2;
import app.ui.s6_2;
import app.ui.t6_2;
import app.ui.u6_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lineup.LineupActions;
import lineup.LineupState;
import lineup.PlayerEventListener;
import lists.ItemContentType;
import sites.SitesMenuActions;
import sites.SitesMenuModel;
import app.update.Downloading;
import app.update.UpdateManager;

/**
 * Several small one-argument lambda bodies in one class; {@link #caseId} selects the body
 * that {@link #invoke(Object)} runs on the captured {@link #owner} and {@link #extra}.
 */
public final class DispatchingLambda implements Function1 {
    /**
     * Chosen once at construction and never changed, so every call on one instance runs the same
     * body.
     */
    public final int caseId;
    /**
     * Second captured object; its type depends on caseId and is only checked by the cast inside
     * invoke.
     */
    public final Object extra;
    /**
     * First captured object; its type depends on caseId and is only checked by the cast inside
     * invoke.
     */
    public final Object owner;

    public DispatchingLambda(Object owner, int caseId, Object extra) {
        this.caseId = caseId;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Always selects case 7, storing owner as the ranges object and extra as the selection that
     * case 7 reads.
     */
    public DispatchingLambda(c1.q_2 source, r.e0_2 owner, c1.c0_2 extra) {
        this.caseId = 7;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = caseId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                a0.u_2 node = (a0.u_2) owner;
                a0.a0_2 target = (a0.a0_2) extra;
                // obj must be an a0.e1; its field a is a packed long of two float bit patterns.
                long delta = ((a0.e1) obj).a;
                long scaled;
                // node.B1() picks the factor -1 instead of 1 before the axis component is taken.
                if (node.B1()) {
                    scaled = j2.b_2.g(delta, -1.0F);
                } else {
                    scaled = j2.b_2.g(delta, 1.0F);
                }
                // the packed value keeps x in the high and y in the low 32 bits
                float amount = Float.intBitsToFloat((int) (node.V == a0.r3_2.Vertical ? scaled & 0xffffffffL
                        : scaled >> 32));
                // Vertical reads the low 32 bits and any other orientation reads the high 32 bits.
                // For example, 0x3F800000_40000000 yields 1.0f horizontally and 2.0f vertically
                // before node.U.d is applied.
                a0.a0_2.b(target, node.U.d(amount));
                return unit;
            }
            case 1:
                ((a0.c0_2) owner).a.k((a0.i0_2) extra);
                return unit;
            case 2: {
                a0.q0_2 listener = (a0.q0_2) owner;
                a0.m2_2 state = (a0.m2_2) extra;
                long delta = ((a0.e1) obj).a;
                long scaled;
                // state.Z picks the factor -1 instead of 1, the same way node.B1() does in case 0.
                if (state.Z) {
                    scaled = j2.b_2.g(delta, -1.0F);
                } else {
                    scaled = j2.b_2.g(delta, 1.0F);
                }
                a0.r3_2 orientation = state.V;
                a0.k2_2 dragDefaults = DraggableKt.a_3;
                // Same axis split as case 0: Vertical reads the low half of the packed value,
                // anything else reads the high half.
                listener.a(Float.intBitsToFloat((int) (orientation == a0.r3_2.Vertical ? scaled & 0xffffffffL : scaled >> 32)));
                return unit;
            }
            case 3: {
                a0.b5_2 holder = (a0.b5_2) owner;
                a0.d5_2 state = (a0.d5_2) extra;
                a0.e1 event = (a0.e1) obj;
                // The sign comes from the event itself here, not from the node or state as in
                // cases 0 and 2.
                float sign = event.b ? -1.0F : 1.0F;
                long delta = event.a;
                // Horizontal passes 1 to j2.b_2.a and any other orientation passes 2, before the
                // sign factor is applied.
                long scaled = j2.b_2.g(state.d == a0.r3_2.Horizontal ? j2.b_2.a(0.0F, 1, delta) : j2.b_2.a(0.0F, 2, delta), sign);
                a0.d5_2 target = holder.a;
                // j is set before either branch, so both the dispatcher and target.c see the value
                // 1.
                target.j = 1;
                w.w1_2 dispatcher = target.b;
                // The dispatcher is used only when it exists and target.a reports c() or b();
                // otherwise the scaled value goes straight to target.c with target.k_2.
                if (dispatcher != null && (target.a.c() || target.a.b())) {
                    dispatcher.b(scaled, target.j, target.m);
                } else {
                    target.c(target.k_2, scaled, 1);
                }
                return unit;
            }
            case 4: {
                a0.w5_2 accumulator = (a0.w5_2) owner;
                Function1 callback = (Function1) extra;
                ((Long) obj).longValue();
                // The pending amount is read and reset to zero before the callback runs. Anything
                // the callback adds to e is kept for the next frame instead of being wiped.
                float pending = accumulator.e;
                accumulator.e = 0.0F;
                callback.invoke(pending);
                return unit;
            }
            case 5: {
                af.b_2 serializer = (af.b_2) owner;
                k6.d_2 configuration = (k6.d_2) extra;
                Bundle bundle = (Bundle) obj;
                // owner must also be an af.a_2, because that narrower type is what
                // decodeSerializableValue receives.
                af.a_2 deserializer = (af.a_2) serializer;
                Intrinsics.f(deserializer, "deserializer");
                Intrinsics.f(bundle, "savedState");
                Intrinsics.f(configuration, "configuration");
                // Returns the decoded value, not Unit.
                return new k6.f_2(bundle, configuration).decodeSerializableValue(deserializer);
            }
            case 6: {
                UpdateManager manager = (UpdateManager) owner;
                UpdateInfo info = (UpdateInfo) extra;
                // obj must be a boxed Float; a null argument fails on unboxing.
                float progress = (Float) obj;
                kotlinx.coroutines.flow.MutableStateFlow state = manager.mutableState;
                Downloading downloading = new Downloading(progress, info);
                // Each progress report replaces the state with a new Downloading that carries this
                // progress and the same info.
                state.setValue(downloading);
                return unit;
            }
            case 7: {
                r.e0_2 ranges = (r.e0_2) owner;
                c1.c0_2 selection = (c1.c0_2) extra;
                c1.z_2 layout = (c1.z_2) obj;
                // The range passed always runs from 0 to the full text length, so the whole text
                // of this layout is covered.
                c1.q_2.n(ranges, selection, layout, 0, layout.f.a.a.n.length());
                return unit;
            }
            case 8: {
                re.y_2 scope = (re.y_2) owner;
                e3.n1_2 target = (e3.n1_2) extra;
                o3.g_2 text = (o3.g_2) obj;
                // Launches a0.t_2 with the target and text in the captured scope using
                // re.z_2.UNDISPATCHED; the callback returns Unit without waiting for it.
                re.a0_2.v(scope, null, re.z_2.UNDISPATCHED, new a0.t_2(target, text, null, 11), 1);
                return unit;
            }
            case 9: {
                c1.p1_2 manager = (c1.p1_2) owner;
                Function1 onChange = (Function1) extra;
                c1.c0_2 selection = (c1.c0_2) obj;
                // The manager is updated before onChange runs, so the callback observes the new
                // selection already applied.
                manager.l(selection);
                onChange.invoke(selection);
                return unit;
            }
            case 10: {
                c1.p1_2 manager = (c1.p1_2) owner;
                Context context = (Context) extra;
                q0.a_2 builder = (q0.a_2) obj;
                // builder.a() is called both before and after the items are added.
                builder.a();
                r.h0_2 menuItems = builder.a;
                TextContextMenuItems autofill = TextContextMenuItems.Autofill;
                // Whether to show copy is read once, before the select-all check.
                boolean canCopy = manager.h();
                c1.i0_2 copyAction = new c1.i0_2(manager, 5);
                Resources resources = context.getResources();
                c1.t1_2 copyItem = new c1.t1_2(copyAction, null, 0);
                // The copy entry is added only when manager.h() is true.
                if (canCopy) {
                    Object key = r0.f_2.b;
                    String string = resources.getString(android.R.string.copy);
                    menuItems.a(new r0.e_2(key, string, android.R.attr.actionModeCopyDrawable, copyItem));
                }
                TextContextMenuItems autofillAgain = TextContextMenuItems.Autofill;
                c1.y1_2 registry = manager.a;
                ArrayList list = registry.c(manager.j());
                // stays false when some non-empty selectable is only partly selected
                boolean allSelected;
                // Labelled block: the first partly selected or unselected selectable breaks out
                // with false. Finishing the loop, or an empty list, reaches true.
                check: {
                    if (!list.isEmpty()) {
                        int size = list.size();
                        for (int k = 0; k < size; k++) {
                            c1.r_2 selectable = (c1.r_2) list.get(k);
                            o3.g_2 text = selectable.d();
                            // Selectables with empty text are skipped, so they cannot make
                            // allSelected false.
                            if (text.n.length() != 0) {
                                c1.c0_2 selection = (c1.c0_2) registry.a().e(selectable.a);
                                // A selection counts as full when its two offsets differ by the
                                // text length. With length 5, offsets 0 and 5 pass, while 1 and 5
                                // give 4 and fail.
                                if (selection == null || Math.abs(selection.a.b - selection.b.b) != text.n.length()) {
                                    allSelected = false;
                                    break check;
                                }
                            }
                        }
                    }
                    allSelected = true;
                }
                c1.i0_2 selectAllAction = new c1.i0_2(manager, 6);
                c1.i0_2 selectAllOther = new c1.i0_2(manager, 7);
                Resources resources2 = context.getResources();
                c1.t1_2 selectAllItem = new c1.t1_2(selectAllOther, selectAllAction, 0);
                // Select all is offered only when something is not yet fully selected; with
                // nothing selectable, no entry is added.
                if (!allSelected) {
                    Object key = r0.f_2.d;
                    String string = resources2.getString(android.R.string.selectAll);
                    menuItems.a(new r0.e_2(key, string, android.R.attr.actionModeSelectAllDrawable, selectAllItem));
                }
                builder.a();
                return unit;
            }
            case 11: {
                o1.x2_2 state = (o1.x2_2) owner;
                LineupActions actions = (LineupActions) extra;
                LazyListScope scope = (LazyListScope) obj;
                Intrinsics.f(scope, "$this$LazyRow");
                // The current LineupState is read once, so the row registers the entry count at
                // this moment.
                List entries = ((LineupState) state.getValue()).entries;
                int size = entries.size();
                ItemContentType contentType = new ItemContentType(5, entries);
                NativeGameFinderContentKt$MultiViewLineupDock$lambda$4$0$0$0$1$1$0$$inlined$itemsIndexed$default$3 content = new NativeGameFinderContentKt$MultiViewLineupDock$lambda$4$0$0$0$1$1$0$$inlined$itemsIndexed$default$3(entries,
                        actions);
                // Registers one item per entry with no key, giving each item a content type from
                // ItemContentType(5, entries).
                scope.a(size, null, contentType, new w1.d_2(2039820996, content, true));
                return unit;
            }
            case 12: {
                SitesMenuModel menu = (SitesMenuModel) owner;
                SitesMenuActions actions = (SitesMenuActions) extra;
                LazyListScope scope = (LazyListScope) obj;
                Intrinsics.f(scope, "$this$LazyRow");
                List sites = menu.sites;
                // The key builder is a0.a_2(27) wrapped by b2.a_2 over the site list, so unlike
                // case 11 these items get keys.
                a0.a_2 keyOf = new a0.a_2(27);
                int size = sites.size();
                b2.a_2 key = new b2.a_2(keyOf, 7, sites);
                ItemContentType contentType = new ItemContentType(7, sites);
                NativeGameFinderContentKt$SitesSubMenuContent$lambda$1$0$0$$inlined$items$default$4 content = new NativeGameFinderContentKt$SitesSubMenuContent$lambda$1$0$0$$inlined$items$default$4(sites,
                        menu, actions);
                // Registers one keyed item per site; the content also receives menu and actions.
                scope.a(size, key, contentType, new w1.d_2(802480018, content, true));
                return unit;
            }
            case 13: {
                d1.c1_2 backdrop = (d1.c1_2) owner;
                re.y_2 scope = (re.y_2) extra;
                l3.b0_2 semantics = (l3.b0_2) obj;
                // A Concealed backdrop gets an action with mode 0 under l3.n_2.u. Any other value
                // gets mode 1 under l3.n_2.t, so exactly one of the two is set.
                if (backdrop.c.g.getValue() == d1.d1_2.Concealed) {
                    d1.r0_2 action = new d1.r0_2(backdrop, scope, 0);
                    me.g_2[] properties = l3.z_2.a;
                    semantics.c(l3.n_2.u, new l3.a_2(null, action));
                } else {
                    d1.r0_2 action = new d1.r0_2(backdrop, scope, 1);
                    me.g_2[] properties = l3.z_2.a;
                    semantics.c(l3.n_2.t, new l3.a_2(null, action));
                }
                return unit;
            }
            case 14: {
                d1.l2_2 sheet = (d1.l2_2) owner;
                re.y_2 scope = (re.y_2) extra;
                l3.b0_2 semantics = (l3.b0_2) obj;
                float defaultValue = BottomSheetScaffoldKt.a;
                d1.s_2 state = sheet.a;
                // Nothing is added unless state.e().a holds more than one entry.
                if (state.e().a.size() > 1) {
                    // Collapsed registers mode 0 under l3.n_2.t. Any other value registers mode 1
                    // under l3.n_2.u.
                    if (state.g.getValue() == d1.m2_2.Collapsed) {
                        d1.b2_2 action = new d1.b2_2(sheet, scope, 0);
                        me.g_2[] properties = l3.z_2.a;
                        semantics.c(l3.n_2.t, new l3.a_2(null, action));
                    } else {
                        d1.b2_2 action = new d1.b2_2(sheet, scope, 1);
                        me.g_2[] properties = l3.z_2.a;
                        semantics.c(l3.n_2.u, new l3.a_2(null, action));
                    }
                }
                return unit;
            }
            case 15: {
                ArrayList placeables = (ArrayList) owner;
                int[] offsets = (int[]) extra;
                b3.p1_2 scope = (b3.p1_2) obj;
                int size = placeables.size();
                // Each placeable goes at x 0 and y offsets[k]; offsets needs at least as many
                // entries as placeables, or an ArrayIndexOutOfBoundsException is thrown.
                for (int k = 0; k < size; k++) {
                    b3.p1_2.k(scope, (b3.q1_2) placeables.get(k), 0, offsets[k]);
                }
                return unit;
            }
            case 16: {
                s6_2 sheet = (s6_2) owner;
                re.y_2 scope = (re.y_2) extra;
                l3.b0_2 semantics = (l3.b0_2) obj;
                float defaultValue = ModalBottomSheetKt.a;
                d1.s_2 state = sheet.b;
                // Nothing is added while the sheet value is Hidden.
                if (state.g.getValue() != t6_2.Hidden) {
                    // Every visible state gets the mode 0 action through l3.z_2.b before the
                    // half-expanded checks run.
                    l3.z_2.b(semantics, new o6_2(sheet, scope, 0));
                    Object value = state.g.getValue();
                    t6_2 halfExpanded = t6_2.HalfExpanded;
                    // HalfExpanded registers mode 1 under l3.n_2.t. Otherwise mode 2 is registered
                    // under l3.n_2.u, but only if a HalfExpanded entry exists in state.e().a.
                    if (value == halfExpanded) {
                        o6_2 action = new o6_2(sheet, scope, 1);
                        semantics.c(l3.n_2.t, new l3.a_2(null, action));
                    } else if (state.e().a.containsKey(halfExpanded)) {
                        o6_2 action = new o6_2(sheet, scope, 2);
                        semantics.c(l3.n_2.u, new l3.a_2(null, action));
                    }
                }
                return unit;
            }
            case 17: {
                u6_2 holder = (u6_2) owner;
                e0.t3_2 previous = (e0.t3_2) extra;
                e0.t3_2 current = (e0.t3_2) obj;
                // Previous comes from construction and current from the argument; the pair is
                // published as one value.
                e0.s0_2 change = new e0.s0_2(previous, current);
                holder.a.setValue(change);
                return unit;
            }
            case 18: {
                u.h_2 source = (u.h_2) owner;
                Function1 callback = (Function1) extra;
                // Returns the new bb_2 built from the argument, source and callback, not Unit.
                return new bb_2(obj, source, callback);
            }
            case 19: {
                e3.w2_2 controller = (e3.w2_2) owner;
                o1.x2_2 flagState = (o1.z0_2) extra;
                i2.b0_2 focusState = (i2.b0_2) obj;
                Intrinsics.f(focusState, "focusState");
                // controller.a() runs only when focusState.b() is true, the flag is false and a
                // controller exists.
                if (((i2.c0_2) focusState).b() && !(Boolean) flagState.getValue() && controller != null) {
                    ((e3.t1_2) controller).a();
                }
                return unit;
            }
            case 20: {
                d.t_2 holder = (d.t_2) owner;
                Function0 action = (Function0) extra;
                boolean done;
                // holder.f is read while holding holder.c, and the lock is released before either
                // result is built.
                synchronized (holder.c) {
                    done = holder.f;
                }
                Object result;
                // When done, e.l(0) is returned. Otherwise the result wraps a callback bound to
                // holder and action, inside c1.p0_2 with mode 7.
                if (done) {
                    result = new e.l(0);
                } else {
                    e.i_2 callback = new e.i_2(holder, action);
                    result = new c1.p0_2(7, callback);
                }
                return result;
            }
            case 21: {
                e0.n2_2 modifier = (e0.n2_2) owner;
                b3.q1_2 placeable = (b3.q1_2) extra;
                b3.p1_2 scope = (b3.p1_2) obj;
                // Flag C chooses b3.p1_2.k over scope.h. Both use A and B converted with scope.z0,
                // and h also gets 0.0F.
                if (modifier.C) {
                    b3.p1_2.k(scope, placeable, scope.z0(modifier.A), scope.z0(modifier.B));
                } else {
                    scope.h(placeable, scope.z0(modifier.A), scope.z0(modifier.B), 0.0F);
                }
                return unit;
            }
            case 22: {
                e0.p2_2 modifier = (e0.p2_2) owner;
                b3.q1_2 placeable = (b3.q1_2) extra;
                b3.p1_2 scope = (b3.p1_2) obj;
                // The offset comes from invoking modifier.A with the scope each time; it is packed
                // with x in the high and y in the low 32 bits.
                long position = ((a4.k) modifier.A.invoke(scope)).a;
                // Flag B chooses b3.p1_2.l over b3.p1_2.o. The trailing null and 12 are passed the
                // same way to both.
                if (modifier.B) {
                    b3.p1_2.l(scope, placeable, (int) (position >> 32), (int) (position & 0xffffffffL), null, 12);
                } else {
                    b3.p1_2.o(scope, placeable, (int) (position >> 32), (int) (position & 0xffffffffL), null, 12);
                }
                return unit;
            }
            case 23: {
                e0.r2_2 modifier = (e0.r2_2) owner;
                b3.q1_2 placeable = (b3.q1_2) extra;
                b3.p1_2 scope = (b3.p1_2) obj;
                // Same split as case 21, here driven by flag E of e0.r2_2.
                if (modifier.E) {
                    b3.p1_2.k(scope, placeable, scope.z0(modifier.A), scope.z0(modifier.B));
                } else {
                    scope.h(placeable, scope.z0(modifier.A), scope.z0(modifier.B), 0.0F);
                }
                return unit;
            }
            case 24: {
                e0.x3 listener = (e0.x3) owner;
                View view = (View) extra;
                // listener.a(view) runs immediately. The returned e0.w3_2 in mode 0 keeps listener
                // and view together.
                listener.a(view);
                return new e0.w3_2(listener, 0, view);
            }
            case 25: {
                g1.h_2 popup = (g1.h_2) owner;
                e4.b0_2 properties = (e4.b0_2) extra;
                o1.b0_2 providedValue = ExposedDropdownMenuPopup_androidKt.a;
                // properties must be stored before popup.j() runs, so j sees the new value; a
                // fresh g1.d_2 is returned.
                popup.y = properties;
                popup.j();
                return new g1.d_2();
            }
            case 26: {
                LineupState lineupState = (LineupState) owner;
                Function1 onSelect = (Function1) extra;
                LazyListScope scope = (LazyListScope) obj;
                Intrinsics.f(scope, "$this$LazyRow");
                // A fixed list of eight labels, so the row always has eight items, registered
                // without keys.
                List list = td.l.x(new String[]{"NFL", "MLB", "NBA", "WNBA", "Soccer", "Tennis", "NHL", "All"});
                int size = list.size();
                ItemContentType contentType = new ItemContentType(20, list);
                MultiViewScreenKt$StreamPickerAndLayoutPanel$lambda$4$0$1$0$0$0$0$$inlined$items$default$4 content = new MultiViewScreenKt$StreamPickerAndLayoutPanel$lambda$4$0$1$0$0$0$0$$inlined$items$default$4(list,
                        lineupState, onSelect);
                scope.a(size, null, contentType, new w1.d_2(802480018, content, true));
                return unit;
            }
            case 27: {
                ExoPlayer exoPlayer = (ExoPlayer) owner;
                PlayerEventListener listener = (PlayerEventListener) extra;
                Intrinsics.f((o1.h0_2) obj, "$this$DisposableEffect");
                // obj only needs to be an o1.h0_2. The result holds the player and listener in
                // e0.w3_2 mode 3.
                return new e0.w3_2(exoPlayer, 3, listener);
            }
            case 28: {
                h0.d0_2 provider = (h0.d0_2) owner;
                h0.q_2 measure = (h0.q_2) extra;
                // The argument is a boxed Integer passed to provider.c; the line it returns
                // supplies the first index a and the spans b.
                h0.c0_2 line = provider.c((Integer) obj);
                int index = line.a;
                List spans = line.b;
                ArrayList list = new ArrayList<>(spans.size());
                int size = spans.size();
                int offset = 0;
                // Each span gets the next index and constraints from measure.a(offset, span).
                // Example: index 4 with spans 2 and 1 gives (4, measure.a(0,2)) then (5,
                // measure.a(2,1)).
                for (int k = 0; k < size; k++) {
                    int span = (int) ((h0.e_2) spans.get(k)).a;
                    Integer key = index;
                    long constraints = measure.a(offset, span);
                    a4.a_2 wrapped = new a4.a_2(constraints);
                    list.add(new Pair(key, wrapped));
                    index++;
                    offset += span;
                }
                return list;
            }
            default: {
                h0.q_2 measure = (h0.q_2) owner;
                h0.p_2 provider = (h0.p_2) extra;
                // Every caseId above 28 lands here; obj must be a boxed Integer index.
                int index = ((Integer) obj);
                h0.d0_2 spanCache = measure.f;
                int cachedCount = spanCache.f;
                int span = spanCache.g(index);
                // The span for this index comes from spanCache.g, and the constraints are
                // measure.a(0, span).
                return provider.k(index, 0, span, measure.a(0, span), provider.d);
            }
        }
    }
}
