/*
 * Implements one composable function object whose j(composer, changed) call uses caseIndex to pick
 * one of five separate UI bodies. Each body reads the untyped slots first, second and third, plus
 * flag, as its inputs. Each constructor fixes caseIndex and fills the slots in the order its
 * switch branch casts them back, so the slot order in a constructor must match the casts in its
 * case. Every branch asks the composer, through c0, whether to emit; if not, it calls f0 and emits
 * nothing. All branches return the same unit value.
 */
package app.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import guide.GuideProgram;
import app.ui2.fi;
import app.ui2.ni;
import app.ui2.se_2;

/**
 * Instances never change after construction. Any caseIndex other than 0 to 3 reaches the default
 * branch, which expects first to be an ni, second an r.z_2 and third a j1.h_2.
 */
public final class MultiCaseComposableLambda implements fe.e_2 {
    public final int caseIndex;
    /**
     * Its meaning depends on the case. In case 0 it chooses a plain column over the backdrop
     * scaffold. In case 1 it marks the current program. In case 2 it feeds the color lookup. In
     * case 3 it drives AnimatedVisibility. In the default case it goes to the nested lambda.
     */
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;

    // constructor for case 3
    public MultiCaseComposableLambda(fe.e_2 content, boolean visible, j1.cd_2 uiState, fe.f_2 overlay) {
        this.caseIndex = 3;
        this.second = content;
        this.flag = visible;
        this.first = uiState;
        this.third = overlay;
    }

    // constructor for case 2
    public MultiCaseComposableLambda(fi colors, boolean enabled, k2.v0_2 shape, o1.x2_2 interactionState) {
        this.caseIndex = 2;
        this.first = colors;
        this.flag = enabled;
        this.second = shape;
        this.third = interactionState;
    }

    /**
     * Used for case 1 and the default case. Arguments are not checked here, so a slot of the wrong
     * type only fails with ClassCastException when j runs that case. For case 1, first must be a
     * GuideProgram and second and third Strings.
     */
    public MultiCaseComposableLambda(Object first, Object second, Object third, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    /**
     * Fixes case 0, with scaffoldState in first, background in second and foreground in third.
     */
    public MultiCaseComposableLambda(boolean stacked, d1.c1_2 scaffoldState, fe.e_2 background, fe.e_2 foreground) {
        this.caseIndex = 0;
        this.flag = stacked;
        this.first = scaffoldState;
        this.second = background;
        this.third = foreground;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        d2.q_2 modifier = d2.q_2.m;
        boolean flag = this.flag;
        sd.a0_2 unit = sd.a0_2.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Read only by the default branch, as the false result of its ternary.
        boolean defaultValue = false;
        switch (caseIndex) {
            case 0:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    fe.e_2 foreground = (fe.e_2) third;
                    fe.e_2 background = (fe.e_2) second;
                    Integer zero = 0;
                    // Only the low two bits of changed matter here. For example, changed = 2 gives
                    // false and changed = 3 gives true; c0 also receives the low bit on the next
                    // line.
                    boolean shouldCompose = (changed & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(changed & 1, shouldCompose)) {
                        // When flag is false, the backdrop scaffold renders both layers instead,
                        // driven by the scaffold state's current value.
                        if (flag) {
                            // both layers stacked in a plain column
                            composerImpl.n0(-1391557043);
                            // The column node is built in a fixed order. r0 starts it, then n
                            // creates a new node when S is true, and otherwise B0 reuses the
                            // existing one. Next come the measure policy, locals, key hash and
                            // modifier, then the children, and finally u(true) closes the node.
                            // Reordering these calls would desynchronize the composer's slot
                            // table.
                            b3.z0_2 columnPolicy = ColumnKt.columnMeasurePolicy(e0.m_2.c, d2.d_2.y, composerImpl, 0);
                            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
                            o1.n1_2 locals = composerImpl.o();
                            d2.t_2 materialized = d2.a_2.c(composerImpl, modifier);
                            d3.h_2.a.getClass();
                            d3.f_2 constructor = d3.g_2.b;
                            composerImpl.r0();
                            if (composerImpl.S) {
                                composerImpl.n(constructor);
                            } else {
                                composerImpl.B0();
                            }
                            o1.p_2.n(composerImpl, columnPolicy, d3.g_2.f);
                            o1.p_2.n(composerImpl, locals, d3.g_2.e);
                            d3.e_2 setHash = d3.g_2.g;
                            // The key hash is written only when a new node is being inserted or
                            // the stored hash differs from keyHash.
                            if (composerImpl.S || !ge.k.b(composerImpl.X(), keyHash)) {
                                a0.g3.s(keyHash, composerImpl, keyHash, setHash);
                            }
                            o1.p_2.n(composerImpl, materialized, d3.g_2.d);
                            // Both children are passed zero as changed flags and are emitted into
                            // the column in this order.
                            background.j(composerImpl, zero);
                            foreground.j(composerImpl, zero);
                            // u(true) closes the column node and u(false) closes the group opened
                            // by n0 above.
                            composerImpl.u(true);
                            composerImpl.u(false);
                        } else {
                            composerImpl.n0(-1391423619);
                            // Reads the current value held in the scaffold state's c.h, casts it
                            // to d1.d1_2, and hands it over with both layers.
                            BackdropScaffoldKt.d((d1.d1_2) ((d1.c1_2) first).c.h.getValue(), background, foreground,
                                    composerImpl);
                            composerImpl.u(false);
                        }
                    } else {
                        composerImpl.f0();
                    }
                    return unit;
                }
            case 1:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    d2.l badgeAlignment = d2.d_2.m;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(forceFlag, shouldCompose)) {
                        d2.t_2 columnModifier = e0.b_2.w(modifier, 12);
                        // The value 4 serves as the column spacing here and again as the argument
                        // to n0.i_2.b for the badge backgrounds.
                        float gap = 4;
                        e0.k columnArrangement = e0.m_2.h(gap);
                        GuideProgram program = (GuideProgram) first;
                        String rangeStart = (String) second;
                        String rangeEnd = (String) third;
                        b3.z0_2 columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, d2.d_2.y, composerImpl, 6);
                        // This case derives hashes with Long.hashCode of the long composite key
                        // and writes them unconditionally through o1.p_2.h, followed by the
                        // applyNode step.
                        int columnHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl, 0));
                        o1.n1_2 columnLocals = composerImpl.o();
                        d2.t_2 columnMaterialized = d2.a_2.c(composerImpl, columnModifier);
                        d3.h_2.a.getClass();
                        d3.f_2 constructor = d3.g_2.b;
                        composerImpl.r0();
                        if (composerImpl.S) {
                            composerImpl.n(constructor);
                        } else {
                            composerImpl.B0();
                        }
                        d3.e_2 setMeasurePolicy = d3.g_2.f;
                        o1.p_2.n(composerImpl, columnPolicy, setMeasurePolicy);
                        d3.e_2 setLocals = d3.g_2.e;
                        o1.p_2.n(composerImpl, columnLocals, setLocals);
                        Integer columnHashValue = columnHash;
                        d3.e_2 setHash = d3.g_2.g;
                        o1.p_2.h(composerImpl, columnHashValue, setHash);
                        d3.d_2 applyNode = d3.g_2.h;
                        o1.p_2.l(composerImpl, applyNode);
                        d3.e_2 setModifier = d3.g_2.d;
                        o1.p_2.n(composerImpl, columnMaterialized, setModifier);
                        // A row nested in the column holds the time range and, at most, one
                        // trailing marker.
                        d2.t_2 rowModifier = e0.g3.f(modifier, 1.0F);
                        d2.k rowAlignment = d2.d_2.w;
                        b3.z0_2 rowPolicy = RowKt.rowMeasurePolicy(e0.m_2.g, rowAlignment, composerImpl, 54);
                        int rowHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl, 0));
                        o1.n1_2 rowLocals = composerImpl.o();
                        d2.t_2 rowMaterialized = d2.a_2.c(composerImpl, rowModifier);
                        composerImpl.r0();
                        if (composerImpl.S) {
                            composerImpl.n(constructor);
                        } else {
                            composerImpl.B0();
                        }
                        o1.p_2.n(composerImpl, rowPolicy, setMeasurePolicy);
                        o1.p_2.n(composerImpl, rowLocals, setLocals);
                        // r0.c_2.t performs the hash write and the applyNode step for the row in a
                        // single call.
                        r0.c_2.t(rowHash, composerImpl, setHash, composerImpl, applyNode);
                        o1.p_2.n(composerImpl, rowMaterialized, setModifier);
                        // Joins the two strings with an en dash, so "20:00" and "21:00" become
                        // "20:00 – 21:00". The text color is one of two constants, chosen by flag.
                        TextKt.Text_Nvy7gAk(rangeStart + " \u2013 " + rangeEnd, null,
                                flag ? k2.c0_2.e(4278630100L) : k2.c0_2.e(4287931320L), null, tf.g_2.A(11.5), null,
                                s3.l.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0,
                                262058);
                        // Only one marker appears. A current program gets the indicator; otherwise
                        // a movie gets a "Movie" badge; otherwise the category gets a badge.
                        if (flag) {
                            composerImpl.n0(1022631723);
                            VideoPlayerScreenKt.CurrentProgramIndicator(composerImpl);
                            composerImpl.u(false);
                        } else if (program.isMovie) {
                            composerImpl.n0(1022790753);
                            d2.t_2 badgeModifier = e0.b_2.x(w.p_2.d(modifier, k2.c0_2.e(4280166715L),
                                    n0.i_2.b(gap)), 6, 2);
                            b3.z0_2 badgePolicy = BoxKt.c(badgeAlignment, false);
                            int badgeHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl, 0));
                            o1.n1_2 badgeLocals = composerImpl.o();
                            d2.t_2 badgeMaterialized = d2.a_2.c(composerImpl, badgeModifier);
                            composerImpl.r0();
                            if (composerImpl.S) {
                                composerImpl.n(constructor);
                            } else {
                                composerImpl.B0();
                            }
                            o1.p_2.n(composerImpl, badgePolicy, setMeasurePolicy);
                            o1.p_2.n(composerImpl, badgeLocals, setLocals);
                            r0.c_2.t(badgeHash, composerImpl, setHash, composerImpl, applyNode);
                            o1.p_2.n(composerImpl, badgeMaterialized, setModifier);
                            TextKt.Text_Nvy7gAk("Movie", null, k2.c0_2.e(4287931320L), null, tf.g_2.B(10), null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24966, 0,
                                    262122);
                            composerImpl.u(true);
                            composerImpl.u(false);
                        } else {
                            composerImpl.n0(1023628249);
                            String category = program.category;
                            // The badge shows only when category is non-null and oe.r_2.j0 returns
                            // false for it. Otherwise an empty group is opened, so that group is
                            // closed by the u(false) in both paths.
                            if (category != null && !oe.r_2.j0(category)) {
                                composerImpl.n0(1023780583);
                                d2.t_2 badgeModifier = e0.b_2.x(w.p_2.d(modifier, k2.c0_2.e(4280166715L),
                                        n0.i_2.b(gap)), 6, 2);
                                b3.z0_2 badgePolicy = BoxKt.c(badgeAlignment, false);
                                int badgeHash = Long.hashCode(
                                        ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl, 0));
                                o1.n1_2 badgeLocals = composerImpl.o();
                                d2.t_2 badgeMaterialized = d2.a_2.c(composerImpl, badgeModifier);
                                composerImpl.r0();
                                if (composerImpl.S) {
                                    composerImpl.n(constructor);
                                } else {
                                    composerImpl.B0();
                                }
                                o1.p_2.n(composerImpl, badgePolicy, setMeasurePolicy);
                                o1.p_2.n(composerImpl, badgeLocals, setLocals);
                                r0.c_2.t(badgeHash, composerImpl, setHash, composerImpl, applyNode);
                                o1.p_2.n(composerImpl, badgeMaterialized, setModifier);
                                TextKt.Text_Nvy7gAk(category, null, k2.c0_2.e(4287931320L), null, tf.g_2.B(10), null,
                                        null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerImpl,
                                        24960, 24576, 245738);
                                composerImpl.u(true);
                            } else {
                                composerImpl.n0(863955805);
                            }
                            // Two closes are needed here: one for the inner category group and one
                            // for the outer group opened by n0(1023628249).
                            composerImpl.u(false);
                            composerImpl.u(false);
                        }
                        // Closes the row, so the title and description that follow are placed
                        // directly in the column below it.
                        composerImpl.u(true);
                        // title falls back to the name, then to a generic label
                        String title = program.title;
                        if (title == null) {
                            title = program.name;
                            if (title == null) {
                                title = "Program";
                            }
                        }
                        TextKt.Text_Nvy7gAk(title, null, k2.t_2.f, null, tf.g_2.B(14), null, s3.l.s, null, 0L, null,
                                null, 0L, 2, false, 2, 0, null, null, composerImpl, 1597824, 24960, 241578);
                        String description = program.description;
                        // Both paths open a group and share the close below, keeping the group
                        // structure the same whether or not a description is shown.
                        if (description != null && !oe.r_2.j0(description)) {
                            composerImpl.n0(1820647742);
                            TextKt.Text_Nvy7gAk(description, null, k2.c0_2.e(4291548641L), null, tf.g_2.B(12), null,
                                    null, null, 0L, null, null, tf.g_2.B(16), 2, false, 2, 0, null, null,
                                    composerImpl, 24960, 25008, 239594);
                        } else {
                            composerImpl.n0(1659024313);
                        }
                        composerImpl.u(false);
                        // Closes the outer column node opened at the start of this case.
                        composerImpl.u(true);
                    } else {
                        composerImpl.f0();
                    }
                    return unit;
                }
            case 2:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(forceFlag, shouldCompose)) {
                        fi colors = (fi) first;
                        o1.x2_2 interactionState = (o1.x2_2) third;
                        SearchBarDefaults defaults = SearchBarDefaults.a;
                        Class<o1.x2_2> stateClass = o1.x2_2.class;
                        // The target color comes from colors.a, given flag, false and the current
                        // Boolean in interactionState. The change is animated with the FastEffects
                        // motion value.
                        o1.x2_2 animatedColor = SingleValueAnimationKt.animateColorAsState_euL9pac(colors.a(flag, false,
                                (Boolean) interactionState.getValue()), MotionSchemeKt.value(n1.s0_2.FastEffects,
                                composerImpl, 6), null, null, composerImpl, 0, 12);
                        // Builds a property reference to animatedColor's value getter instead of
                        // reading the color here, and wraps it in se_2 for the drawing modifier.
                        g0.m_2 colorReference = new g0.m_2(0, 6, stateClass, animatedColor, "value",
                                "getValue()Ljava/lang/Object;");
                        se_2 colorProducer = new se_2(colorReference, 0);
                        k2.v0_2 shape = (k2.v0_2) second;
                        float textFieldSize = TextFieldImplKt.a;
                        // An empty Box whose only content is the modifier built from shape and the
                        // color producer.
                        BoxKt.Box(h2.h_2.f(modifier, new h9.a0_2(shape, 23, colorProducer)), composerImpl, 0);
                    } else {
                        composerImpl.f0();
                    }
                    return unit;
                }
            case 3:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(forceFlag, shouldCompose)) {
                        fe.e_2 content = (fe.e_2) second;
                        j1.cd_2 uiState = (j1.cd_2) first;
                        fe.f_2 overlay = (fe.f_2) third;
                        // Uses the same column emission sequence as the stacked path of case 0.
                        b3.z0_2 columnPolicy = ColumnKt.columnMeasurePolicy(e0.m_2.c, d2.d_2.y, composerImpl, 0);
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
                        o1.n1_2 locals = composerImpl.o();
                        d2.t_2 materialized = d2.a_2.c(composerImpl, modifier);
                        d3.h_2.a.getClass();
                        d3.f_2 constructor = d3.g_2.b;
                        composerImpl.r0();
                        if (composerImpl.S) {
                            composerImpl.n(constructor);
                        } else {
                            composerImpl.B0();
                        }
                        o1.p_2.n(composerImpl, columnPolicy, d3.g_2.f);
                        o1.p_2.n(composerImpl, locals, d3.g_2.e);
                        d3.e_2 setHash = d3.g_2.g;
                        if (composerImpl.S || !ge.k.b(composerImpl.X(), keyHash)) {
                            a0.g3.s(keyHash, composerImpl, keyHash, setHash);
                        }
                        o1.p_2.n(composerImpl, materialized, d3.g_2.d);
                        e0.c0_2 columnScope = e0.c0_2.b;
                        // content is always emitted first. The block below shows the remembered
                        // lambda built from uiState and overlay only while this.flag is true.
                        content.j(composerImpl, 0);
                        t.q0_2 enterTransition = SearchBarKt.m;
                        t.s0_2 exitTransition = SearchBarKt.n;
                        w1.c_2 expandedContent = ComposableLambdaKt.rememberComposableLambda(-1224554113, true,
                                new j1.e0_2(uiState, overlay), composerImpl, 54);
                        // Runs in the column scope with SearchBarKt's enter and exit transitions,
                        // so the expanded part animates in and out beneath content.
                        AnimatedVisibilityKt.AnimatedVisibility(columnScope, this.flag, null, enterTransition,
                                exitTransition, null, expandedContent, composerImpl, 1600518, 18);
                        composerImpl.u(true);
                    } else {
                        composerImpl.f0();
                    }
                    return unit;
                }
            default:
                {
                    o1.l composer = (o1.l) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Gives the same result as the other cases: true unless the low two bits of
                    // changed equal 2.
                    boolean shouldCompose = (changed & 3) != 2 ? true : defaultValue;
                    int forceFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(forceFlag, shouldCompose)) {
                        o1.b0_2 localKey = j1.k3_2.a;
                        // Provides ((ni) first).f under the local key j1.k3_2.a to a remembered
                        // lambda built from second, third and flag, so that nested content reads
                        // the provided value.
                        CompositionLocalKt.CompositionLocalProvider(a0.g3.q(((ni) first).f, localKey),
                                ComposableLambdaKt.rememberComposableLambda(-596940007, true,
                                new c9.d3_2((r.z_2) second, (j1.h_2) third, flag), composerImpl, 54), composerImpl,
                                56);
                    } else {
                        composerImpl.f0();
                    }
                    return unit;
                }
        }
    }
}
