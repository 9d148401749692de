/*
 * Supplies the bodies of several composable lambdas through one j(composer, changed) entry point,
 * where the int given to the constructor picks the body and the captured object is what it draws
 * from. Most bodies follow one sequence: build a modifier and a measure policy, open a node with
 * r0, create or reuse it depending on impl.S, set policy, local map, key hash and modifier on it,
 * emit the children, then close it. Variant 0 lays out a stream card row, variant 9 returns its
 * captured object, and any value outside 0 to 9 draws an indicated box.
 */
package app.ui.multiview;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.internal.Strings_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerImpl;

import com.zalvatia.focustv.R;
import com.zalvatia.focustv.ui.multiview.ComposableSingletons$MultiViewScreenKt;
import com.zalvatia.focustv.ui.multiview.MultiViewTilePlayerKt;

import app.model.StreamEntry;

import app.ui.v5_2;

import d3.g_2;

import e0.b3_2;
import e0.g3;
import e0.j2_2;
import e0.t3_2;

import app.player.z1_2;

import app.ui2.ha_2;
import app.ui2.jb_2;
import app.ui2.n0_2;
import app.ui2.pk;
import app.ui2.q9_2;
import app.ui2.qf;
import app.ui2.tc_2;
import app.ui2.tf_2;

import n0.i_2;

import o1.n1_2;
import o1.x2_2;

import sd.a0_2;

/**
 * Composable lambda bodies, selected by {@link #variant}, each working on the captured value.
 */
public final class StreamCardContent implements fe.e_2 {
    /**
     * Selects the body that j runs: 0 to 9 each pick a specific case, and any other value,
     * negatives included, falls through to the default box case.
     */
    public final int variant;
    /**
     * Object the chosen body works on, cast to a different type per variant (StreamEntry for 0,
     * q9_2 for 3, ha_2 for 4 and so on); a mismatched type fails with ClassCastException only when
     * j runs.
     */
    public final Object captured;

    public StreamCardContent(int i, Object obj) {
        variant = i;
        captured = obj;
    }

    /**
     * Runs the body for variant with composerArg as the composer and changedArg as the changed bit
     * mask; every case returns unit except variant 9, which returns the captured object cast to
     * t3_2.
     */
    @Override
    public final Object j(Object composerArg, Object changedArg) {
        // Shared values are read once before the switch: emptyMarker is compared with remembered
        // slots in cases 2 and 5, rowScope is handed to row content in cases 4, 7 and 8, and
        // modifierCompanion starts most modifier chains.
        int variant = this.variant;
        o1.e_2 emptyMarker = o1.k.a;
        b3_2 rowScope = b3_2.b;
        d2.q_2 modifierCompanion = d2.q_2.m;
        a0_2 unit = a0_2.a;
        Object captured = this.captured;
        switch (variant) {
            case 0:
                {
                    // Stream card: logo or placeholder icon, title and subtitle, then a badge
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // mayRun is false only when the low two bits of changed equal 2, so changed 2
                    // or 6 gives false while 0, 1, 3 or 7 give true; together with bit 0 it goes
                    // to c0, and when c0 returns false f0 runs instead of the body. Every case
                    // except 9 repeats this test.
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        d2.t_2 fillWidth = g3.f(modifierCompanion, 1.0F);
                        // The same value 10 feeds both e0.b_2.w on the row modifier and the
                        // spacedBy arrangement between children, so changing spacing moves both.
                        float spacing = 10;
                        d2.t_2 padded = e0.b_2.w(fillWidth, spacing);
                        d2.k centerVertically = d2.d_2.w;
                        e0.k spacedBy = e0.m_2.h(spacing);
                        StreamEntry entry = (StreamEntry) captured;
                        b3.z0_2 rowPolicy = RowKt.rowMeasurePolicy(spacedBy, centerVertically, impl, 54);
                        // Case 0 reads the key hash in its long form and folds it with
                        // Long.hashCode, while the other layout cases read the int form directly.
                        int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(impl, 0));
                        n1_2 localMap = impl.o();
                        d2.t_2 rowModifier = d2.a_2.c(impl, padded);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = g_2.b;
                        // Opens the row node; exactly one of n(nodeFactory) or B0() runs depending
                        // on impl.S, and the setters that follow must come after that choice so
                        // they apply to this node.
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        d3.e_2 setMeasurePolicy = g_2.f;
                        o1.p_2.n(impl, rowPolicy, setMeasurePolicy);
                        d3.e_2 setLocalMap = g_2.e;
                        o1.p_2.n(impl, localMap, setLocalMap);
                        Integer boxedKeyHash = keyHash;
                        d3.e_2 setKeyHash = g_2.g;
                        // Here the key hash always goes through o1.p_2.h, unlike cases 2 to 8,
                        // which write it only when impl.S is set or ge.k.b returns false for the
                        // remembered slot and the hash.
                        o1.p_2.h(impl, boxedKeyHash, setKeyHash);
                        d3.d_2 applyToNode = g_2.h;
                        o1.p_2.l(impl, applyToNode);
                        d3.e_2 setModifier = g_2.d;
                        o1.p_2.n(impl, rowModifier, setModifier);
                        String logoUrl = entry.logoUrl;
                        // The logo is drawn only for a non-null logoUrl for which oe.r_2.j0
                        // returns false; a null URL, or one j0 returns true for, gets the 22-size
                        // placeholder icon with a fixed tint instead of the 28-size
                        // CachedTeamLogo. Each branch opens its own group with n0 and closes it
                        // with u(false), so the groups stay balanced on either path.
                        if (logoUrl != null && !oe.r_2.j0(logoUrl)) {
                            impl.n0(-258635918);
                            MultiViewTilePlayerKt.CachedTeamLogo(entry.logoUrl, h2.h_2.c(g3.q(modifierCompanion, 28), i_2.a), impl, 0, 0);
                            impl.u(false);
                        } else {
                            impl.n0(-258267576);
                            q2.g_2 placeholderIcon = ac.s_2.D();
                            long iconTint = k2.c0_2.e(4278248959L);
                            IconKt.Icon_ww6aTOc(placeholderIcon, null, g3.q(modifierCompanion, 22), iconTint, impl, 3504, 0);
                            impl.u(false);
                        }
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        j2_2 weight = new j2_2(1.0F, true);
                        // The text column gets its own node inside the row, built from the j2_2
                        // holding 1.0 and true and reusing the row's nodeFactory and setters.
                        b3.z0_2 columnPolicy = ColumnKt.columnMeasurePolicy(e0.m_2.c, d2.d_2.y, impl, 0);
                        int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(impl, 0));
                        n1_2 columnLocalMap = impl.o();
                        d2.t_2 columnModifier = d2.a_2.c(impl, weight);
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, columnPolicy, setMeasurePolicy);
                        o1.p_2.n(impl, columnLocalMap, setLocalMap);
                        // r0.c_2.t applies columnKeyHash through setKeyHash and then the
                        // applyToNode step, the same work the row did with separate h and l calls.
                        r0.c_2.t(columnKeyHash, impl, setKeyHash, impl, applyToNode);
                        o1.p_2.n(impl, columnModifier, setModifier);
                        // Column children appear in call order: entry.title first in white with
                        // the s3.l.s weight, then entry.subtitle in a fixed colour with the
                        // smaller size value.
                        String title = entry.title;
                        long white = k2.t_2.f;
                        s3.l semiBold = s3.l.s;
                        TextKt.Text_Nvy7gAk(title, null, white, null, tf.g_2.B(13), null, semiBold, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, impl, 1597824, 0, 262058);
                        TextKt.Text_Nvy7gAk(entry.subtitle, null, k2.c0_2.e(4287931320L), null, tf.g_2.B(11), null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24960, 0, 262122);
                        // Closes the column node, so the Surface that follows becomes the row's
                        // next child after the text column rather than a child of the column.
                        impl.u(true);
                        long badgeColor = k2.c0_2.e(4278355143L);
                        // The badge content is the fixed ComposableSingletons$MultiViewScreenKt.s
                        // on a surface shaped by i_2.b(6); it reads nothing from entry, so every
                        // card shows the same badge.
                        SurfaceKt.Surface_T9BRK9s(null, i_2.b(6), badgeColor, 0L, 0.0F, 0.0F, null,
                                ComposableSingletons$MultiViewScreenKt.s, impl, 12583296, 121);
                        // Closes the outer row opened before the logo branch.
                        impl.u(true);
                    } else {
                        // When c0 returns false, f0 runs and nothing in the card is emitted on
                        // this pass.
                        impl.f0();
                    }
                    return unit;
                }
            case 1:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    x2_2 textState = (o1.z0_2) captured;
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        // Text appears only when oe.r_2.j0 returns false for the state's current
                        // value; otherwise an empty group with a different key is opened, and the
                        // single u(false) after the if closes whichever group was started.
                        if (!oe.r_2.j0((CharSequence) textState.getValue())) {
                            impl.n0(-327061465);
                            TextKt.Text_Nvy7gAk((String) textState.getValue(), null, 0L, null, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142);
                        } else {
                            impl.n0(-1548950640);
                        }
                        impl.u(false);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 2:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    j1.p0_2 dialog = (j1.p0_2) captured;
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        // The pane title is looked up on each run so that impl.i below can tell
                        // whether it differs from the value seen before.
                        String paneTitle = Strings_androidKt.getString_2EP1pXo(R.string.m3c_dialog, impl, 0);
                        // Starts from dialog.b and passes AlertDialogKt.a and AlertDialogKt.b as
                        // the two non-zero bounds to g3.u.
                        d2.t_2 sized = g3.u(dialog.b, AlertDialogKt.a, 0.0F, AlertDialogKt.b, 0.0F, 10);
                        boolean paneTitleChanged = impl.i(paneTitle);
                        Object semanticsBlock = impl.X();
                        // The semantics block lives in the slot read by X(): a new v5_2(paneTitle,
                        // 11) is built and stored with y0 only when paneTitle changed or the slot
                        // still holds emptyMarker, so an unchanged title keeps the same instance.
                        if (paneTitleChanged || semanticsBlock == emptyMarker) {
                            semanticsBlock = new v5_2(paneTitle, 11);
                            impl.y0(semanticsBlock);
                        }
                        // The semantics from the remembered block are appended after the size
                        // constraints with K0, so both apply to the box.
                        d2.t_2 boxModifier = sized.K0(l3.q_2.b(modifierCompanion, false, (fe.c_2) semanticsBlock));
                        b3.z0_2 boxPolicy = BoxKt.c(d2.d_2.m, true);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
                        n1_2 localMap = impl.o();
                        d2.t_2 materialized = d2.a_2.c(impl, boxModifier);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = g_2.b;
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, boxPolicy, g_2.f);
                        o1.p_2.n(impl, localMap, g_2.e);
                        d3.e_2 setKeyHash = g_2.g;
                        // The key hash is written through a0.g3.s only on the impl.S path or when
                        // ge.k.b returns false for the remembered slot and the current hash;
                        // otherwise the call is left out.
                        if (impl.S || !ge.k.b(impl.X(), currentCompositeKeyHash)) {
                            a0.g3.s(currentCompositeKeyHash, impl, currentCompositeKeyHash, setKeyHash);
                        }
                        o1.p_2.n(impl, materialized, g_2.d);
                        // Emits dialog.d as the box content through r0.c_2.u with true; no u(true)
                        // follows in this case, unlike cases 3, 4 and 5, so this is the last call
                        // on the node.
                        r0.c_2.u(0, dialog.d, impl, true);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 3:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    q9_2 holder = (q9_2) captured;
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        // holder.h becomes the top padding while the other three sides stay 0,
                        // with 13 passed alongside them to e0.b_2.A.
                        float topPadding = holder.h;
                        d2.t_2 padded = e0.b_2.A(d2.q_2.m, 0.0F, topPadding, 0.0F, 0.0F, 13);
                        b3.z0_2 boxPolicy = BoxKt.c(d2.d_2.m, false);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
                        n1_2 localMap = impl.o();
                        d2.t_2 materialized = d2.a_2.c(impl, padded);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = g_2.b;
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, boxPolicy, g_2.f);
                        o1.p_2.n(impl, localMap, g_2.e);
                        d3.e_2 setKeyHash = g_2.g;
                        if (impl.S || !ge.k.b(impl.X(), currentCompositeKeyHash)) {
                            a0.g3.s(currentCompositeKeyHash, impl, currentCompositeKeyHash, setKeyHash);
                        }
                        o1.p_2.n(impl, materialized, g_2.d);
                        fe.e_2 content = holder.g;
                        // When holder.g is null only an empty group is opened; otherwise the
                        // content runs inside the group with changed 0. The u(false) after the if
                        // closes that group either way, and the u(true) after it closes the box.
                        if (content == null) {
                            impl.n0(-1627801290);
                        } else {
                            impl.n0(-2130719701);
                            content.j(impl, 0);
                        }
                        impl.u(false);
                        impl.u(true);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 4:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    ha_2 bar = (ha_2) captured;
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        // The bar modifier is built inside out: full width first, then bar.e
                        // through e0.b_2.G, then NavigationBarKt.a through g3.b, all wrapped by
                        // b_2.F.
                        d2.t_2 barModifier = android.support.v4.media.session.b_2.F(g3.b(e0.b_2.G(g3.f(modifierCompanion, 1.0F), bar.e), 0.0F,
                                NavigationBarKt.a, 1));
                        e0.g_2 startArrangement = e0.m_2.a;
                        // Children are spaced by NavigationBarKt.b and centred vertically, so the
                        // gap between bar items comes from that constant alone.
                        e0.k spacedBy = e0.m_2.h(NavigationBarKt.b);
                        d2.k centerVertically = d2.d_2.w;
                        fe.f_2 content = bar.f;
                        b3.z0_2 rowPolicy = RowKt.rowMeasurePolicy(spacedBy, centerVertically, impl, 54);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
                        n1_2 localMap = impl.o();
                        d2.t_2 materialized = d2.a_2.c(impl, barModifier);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = g_2.b;
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, rowPolicy, g_2.f);
                        o1.p_2.n(impl, localMap, g_2.e);
                        d3.e_2 setKeyHash = g_2.g;
                        if (impl.S || !ge.k.b(impl.X(), currentCompositeKeyHash)) {
                            a0.g3.s(currentCompositeKeyHash, impl, currentCompositeKeyHash, setKeyHash);
                        }
                        o1.p_2.n(impl, materialized, g_2.d);
                        // bar.f is the row content: it receives the shared rowScope and changed 6
                        // and emits its items while the row node is still open, before u(true)
                        // closes it.
                        content.c(rowScope, impl, 6);
                        impl.u(true);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 5:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    jb_2 rail = (jb_2) captured;
                    // Boxed once because the same Integer 6 is passed as the changed argument to
                    // both header.c and rail.f.c.
                    Integer six = 6;
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        // The rail starts at full height, then takes rail.e through e0.b_2.G and
                        // n1.z0_2.f through g3.x; NavigationRailKt.a is used both as the e0.b_2.y
                        // padding and as the spacing between column children.
                        d2.t_2 sized = g3.x(e0.b_2.G(g3.c(modifierCompanion, 1.0F), rail.e), n1.z0_2.f, 0.0F, 2);
                        float railPadding = NavigationRailKt.a;
                        d2.t_2 padded = android.support.v4.media.session.b_2.F(e0.b_2.y(sized, 0.0F, railPadding, 1));
                        // The z1_2(23) semantics block is created only while the remembered slot
                        // still holds emptyMarker; with no input to compare, the first instance is
                        // kept for every later run.
                        Object semanticsBlock = impl.X();
                        if (semanticsBlock == emptyMarker) {
                            semanticsBlock = new z1_2(23);
                            impl.y0(semanticsBlock);
                        }
                        d2.t_2 columnModifier = l3.q_2.b(padded, false, (fe.c_2) semanticsBlock);
                        d2.j_2 centerHorizontally = d2.d_2.z;
                        b3.z0_2 columnPolicy = ColumnKt.columnMeasurePolicy(e0.m_2.h(railPadding), centerHorizontally, impl, 54);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
                        n1_2 localMap = impl.o();
                        d2.t_2 materialized = d2.a_2.c(impl, columnModifier);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = g_2.b;
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, columnPolicy, g_2.f);
                        o1.p_2.n(impl, localMap, g_2.e);
                        d3.e_2 setKeyHash = g_2.g;
                        if (impl.S || !ge.k.b(impl.X(), currentCompositeKeyHash)) {
                            a0.g3.s(currentCompositeKeyHash, impl, currentCompositeKeyHash, setKeyHash);
                        }
                        o1.p_2.n(impl, materialized, g_2.d);
                        e0.c0_2 columnScope = e0.c0_2.b;
                        fe.f_2 header = rail.d;
                        // A non-null rail.d is drawn first, followed by a Spacer of height
                        // NavigationRailKt.b; with no header neither appears and only an empty
                        // group with its own key is opened and closed.
                        if (header != null) {
                            impl.n0(-548298554);
                            header.c(columnScope, impl, six);
                            SpacerKt.Spacer(g3.h(modifierCompanion, NavigationRailKt.b), impl, 6);
                            impl.u(false);
                        } else {
                            impl.n0(-548182273);
                            impl.u(false);
                        }
                        // rail.f always runs after the optional header inside the same column, and
                        // u(true) closes the column once it returns.
                        rail.f.c(columnScope, impl, six);
                        impl.u(true);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 6:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    qf container = (qf) captured;
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        d2.t_2 containerModifier = android.support.v4.media.session.b_2.F(g3.b(e0.b_2.G(modifierCompanion, container.d), 0.0F, n1.v0_2.b, 1));
                        fe.e_2 content = container.f;
                        // container.e picks the measure policy: 0 gives n0_2(5), 1 gives n0_2(4),
                        // and any other value, such as 2, throws IllegalArgumentException before
                        // any node is opened, so no r0 is left without its close.
                        int itemsArrangement = container.e;
                        n0_2 measurePolicy;
                        if (itemsArrangement == 0) {
                            measurePolicy = new n0_2(5);
                        } else {
                            if (itemsArrangement != 1) {
                                throw new IllegalArgumentException("Invalid ItemsArrangement value.");
                            }
                            measurePolicy = new n0_2(4);
                        }
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
                        n1_2 localMap = impl.o();
                        d2.t_2 materialized = d2.a_2.c(impl, containerModifier);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = g_2.b;
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, measurePolicy, g_2.f);
                        o1.p_2.n(impl, localMap, g_2.e);
                        d3.e_2 setKeyHash = g_2.g;
                        if (impl.S || !ge.k.b(impl.X(), currentCompositeKeyHash)) {
                            a0.g3.s(currentCompositeKeyHash, impl, currentCompositeKeyHash, setKeyHash);
                        }
                        o1.p_2.n(impl, materialized, g_2.d);
                        // container.f is emitted as the node content through r0.c_2.u with true,
                        // the last call on this node.
                        r0.c_2.u(0, content, impl, true);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 7:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        e0.g_2 arrangement = e0.m_2.b;
                        d2.k centerVertically = d2.d_2.w;
                        // A row with the e0.m_2.b arrangement and the bare modifierCompanion; its
                        // content is the h field of the captured tf_2, handed rowScope and changed
                        // 6.
                        fe.f_2 content = ((tf_2) captured).h;
                        b3.z0_2 rowPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, impl, 54);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
                        n1_2 localMap = impl.o();
                        d2.t_2 materialized = d2.a_2.c(impl, modifierCompanion);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = g_2.b;
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, rowPolicy, g_2.f);
                        o1.p_2.n(impl, localMap, g_2.e);
                        d3.e_2 setKeyHash = g_2.g;
                        if (impl.S || !ge.k.b(impl.X(), currentCompositeKeyHash)) {
                            a0.g3.s(currentCompositeKeyHash, impl, currentCompositeKeyHash, setKeyHash);
                        }
                        o1.p_2.n(impl, materialized, g_2.d);
                        content.c(rowScope, impl, 6);
                        impl.u(true);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 8:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        e0.g_2 arrangement = e0.m_2.b;
                        d2.k centerVertically = d2.d_2.w;
                        // Only the content source differs from variant 7: here it is the m field
                        // of the captured pk.
                        fe.f_2 content = ((pk) captured).m;
                        b3.z0_2 rowPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, impl, 54);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
                        n1_2 localMap = impl.o();
                        d2.t_2 materialized = d2.a_2.c(impl, modifierCompanion);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = g_2.b;
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, rowPolicy, g_2.f);
                        o1.p_2.n(impl, localMap, g_2.e);
                        d3.e_2 setKeyHash = g_2.g;
                        if (impl.S || !ge.k.b(impl.X(), currentCompositeKeyHash)) {
                            a0.g3.s(currentCompositeKeyHash, impl, currentCompositeKeyHash, setKeyHash);
                        }
                        o1.p_2.n(impl, materialized, g_2.d);
                        content.c(rowScope, impl, 6);
                        impl.u(true);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 9:
                {
                    o1.l composer = (o1.l) composerArg;
                    ((Number) changedArg).intValue();
                    ComposerImpl impl = (ComposerImpl) composer;
                    // An empty group is opened and closed around the cast, and the captured object
                    // itself is returned instead of unit, so callers of variant 9 get a t3_2 back.
                    impl.n0(-677688734);
                    t3_2 insets = (t3_2) captured;
                    impl.u(false);
                    return insets;
                }
            default:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    boolean mayRun = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(skipFlag, mayRun)) {
                        // Reached for any variant outside 0 to 9, so captured must then be an
                        // l1.h1_2: the box modifier is tagged "indicatorRipple", passed through
                        // h2.h_2.c with the shape from ShapesKt.getValue(n1.v0_2.f), and then
                        // given captured and tc_2.a(0.0, 7, 0, false) through IndicationKt.b.
                        BoxKt.Box(IndicationKt.b(h2.h_2.c(b3.b0_2.j(modifierCompanion, "indicatorRipple"),
                                ShapesKt.getValue(n1.v0_2.f, impl, 6)), (l1.h1_2) captured, tc_2.a(0.0F, 7, 0L, false)), impl,
                                0);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
        }
    }
}
