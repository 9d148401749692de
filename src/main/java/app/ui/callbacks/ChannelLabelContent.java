/*
 * Composes one of three channel label styles as a two-argument composable body, chosen by kind.
 * Kinds 0 and 1 build a row node step by step, add a Box before the text only when highlighted,
 * then emit the label text coloured from colorState; kind 1 upper-cases the label first. Any other
 * kind emits only the text, with its weight picked by highlighted. Every branch returns the same
 * sd.a0_2.a value, and colorState is read inside the body on each run rather than captured once.
 */
package app.ui.callbacks;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerImpl;

import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;

import d2.k;

import d3.f_2;

import java.util.Locale;

import o1.x2_2;

public final class ChannelLabelContent implements fe.e_2 {

    // selects which label variant is composed
    public final int kind;

    public final boolean highlighted;
    public final String label;
    public final x2_2 colorState;

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        // Kinds 0 and 1 differ in the numbers handed to e0.b_2.x, in the Box colour, and in the
        // text size, weight and casing; every other kind value takes the default branch.
        int variant = this.kind;
        sd.a0_2 unit = sd.a0_2.a;
        boolean highlighted = this.highlighted;
        x2_2 state = this.colorState;
        boolean fallback = false;
        switch (variant) {
            case 0:
                o1.l composer = (o1.l) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The low two bits of the changed flags decide what c0 is given: for changed = 2
                // shouldCompose is false and forceFlag is 0, for changed = 3 it is true with
                // forceFlag 1, and for changed = 0 it is true with forceFlag 0.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When c0 returns false the whole row, Box and text are bypassed and only f0 runs.
                if (composerImpl.c0(forceFlag, shouldCompose)) {
                    d2.q_2 modifier = d2.q_2.m;
                    d2.t_2 paddedModifier = e0.b_2.x(modifier, 16, 8);
                    k verticalAlignment = d2.d_2.w;
                    // The measure policy, key hash, local map and materialized modifier are all
                    // gathered before r0, because the o1.p_2 calls after the node branch take each
                    // of them together with its own d3.g_2 value.
                    b3.z0_2 rowMeasurePolicy = RowKt.rowMeasurePolicy(e0.m_2.e, verticalAlignment, composerImpl, 54);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl, 0));
                    o1.n1_2 localMap = composerImpl.o();
                    d2.t_2 materializedModifier = d2.a_2.c(composerImpl, paddedModifier);
                    f_2 nodeFactory = d3.g_2.b;
                    composerImpl.r0();
                    // The node factory is passed to n only when S is true; otherwise B0 is called
                    // and the factory goes unused.
                    if (composerImpl.S) {
                        composerImpl.n(nodeFactory);
                    } else {
                        composerImpl.B0();
                    }
                    o1.p_2.n(composerImpl, rowMeasurePolicy, d3.g_2.f);
                    o1.p_2.n(composerImpl, localMap, d3.g_2.e);
                    o1.p_2.h(composerImpl, hashCode, d3.g_2.g);
                    o1.p_2.l(composerImpl, d3.g_2.h);
                    o1.p_2.n(composerImpl, materializedModifier, d3.g_2.d);
                    // Both branches call n0, each with its own key, and u(false) follows whichever
                    // ran, so the non-highlighted path makes the same pair of calls with no Box
                    // between them.
                    if (highlighted) {
                        composerImpl.n0(-834974032);
                        BoxKt.Box(w.p_2.d(e0.g3.q(e0.b_2.A(modifier, 0.0F, 0.0F, 6, 0.0F, 11), 5), k2.t_2.b, n0.i_2.a), composerImpl, 0);
                    } else {
                        composerImpl.n0(-869768091);
                    }
                    composerImpl.u(false);
                    oe.o_2 regex = ChannelSwitcherKt.channelRegex;
                    // The colour is read from colorState at composition time, and its a field goes
                    // into the colour slot of the Text call.
                    long color = ((k2.t_2) state.getValue()).a;
                    long fontSize = tf.g_2.B(14);
                    s3.l fontWeight = s3.l.s;
                    long letterSpacing = tf.g_2.A(0.5);
                    TextKt.Text_Nvy7gAk(this.label, null, color, null, fontSize, null, fontWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 102260736, 0, 261802);
                    composerImpl.u(true);
                } else {
                    composerImpl.f0();
                }
                return unit;
            case 1:
                o1.l composer2 = (o1.l) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                boolean shouldCompose2 = (changed2 & 3) != 2;
                int forceFlag2 = changed2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.c0(forceFlag2, shouldCompose2)) {
                    d2.q_2 modifier2 = d2.q_2.m;
                    d2.t_2 paddedModifier2 = e0.b_2.x(modifier2, 14, 5);
                    k verticalAlignment2 = d2.d_2.w;
                    b3.z0_2 rowMeasurePolicy2 = RowKt.rowMeasurePolicy(e0.m_2.e, verticalAlignment2, composerImpl2, 54);
                    int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerImpl2, 0));
                    o1.n1_2 localMap2 = composerImpl2.o();
                    d2.t_2 materializedModifier2 = d2.a_2.c(composerImpl2, paddedModifier2);
                    f_2 nodeFactory2 = d3.g_2.b;
                    composerImpl2.r0();
                    if (composerImpl2.S) {
                        composerImpl2.n(nodeFactory2);
                    } else {
                        composerImpl2.B0();
                    }
                    o1.p_2.n(composerImpl2, rowMeasurePolicy2, d3.g_2.f);
                    o1.p_2.n(composerImpl2, localMap2, d3.g_2.e);
                    o1.p_2.h(composerImpl2, hashCode2, d3.g_2.g);
                    o1.p_2.l(composerImpl2, d3.g_2.h);
                    o1.p_2.n(composerImpl2, materializedModifier2, d3.g_2.d);
                    if (highlighted) {
                        composerImpl2.n0(-1954629189);
                        // The same value of 6 feeds both e0.b_2.A and e0.g3.q here, whereas kind 0
                        // passes 6 to the first and 5 to the second.
                        float dotSize = 6;
                        BoxKt.Box(w.p_2.d(e0.g3.q(e0.b_2.A(modifier2, 0.0F, 0.0F, dotSize, 0.0F, 11), dotSize), k2.c0_2.e(4278914841L), n0.i_2.a), composerImpl2, 0);
                    } else {
                        composerImpl2.n0(-1994527150);
                    }
                    composerImpl2.u(false);
                    // Locale.ROOT keeps the upper-casing independent of the device language, so a
                    // label such as "title" becomes "TITLE" even under a locale with its own
                    // casing rules.
                    Locale locale = Locale.ROOT;
                    String upperLabel = this.label.toUpperCase(locale);
                    ge.k.e(upperLabel, "toUpperCase(...)");
                    oe.o_2 regex2 = ChannelSwitcherKt.channelRegex;
                    TextKt.Text_Nvy7gAk(upperLabel, null, ((k2.t_2) state.getValue()).a, null, tf.g_2.A(13.5), null, s3.l.t, null, tf.g_2.A(0.5), null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 102260736, 0, 261802);
                    composerImpl2.u(true);
                } else {
                    composerImpl2.f0();
                }
                return unit;
            default:
                o1.l composer3 = (o1.l) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                // This is the same test as in the other two branches, written with fallback, which
                // is false: changed = 2 again skips, while 0, 1 or 3 composes.
                boolean shouldCompose3 = (changed3 & 3) != 2 ? true : fallback;
                int forceFlag3 = changed3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.c0(forceFlag3, shouldCompose3)) {
                    long color3 = ((k2.t_2) state.getValue()).a;
                    long fontSize3 = tf.g_2.B(12);
                    // Only this branch varies the weight with highlighted, using s3.l.t when
                    // highlighted and s3.l.r otherwise; s3.l.t is also the weight kind 1 always
                    // uses.
                    s3.l fontWeight3 = highlighted ? s3.l.t : s3.l.r;
                    // No row node or Box is built here; the modifier from e0.b_2.x with 12 and 5
                    // goes straight to Text in its modifier slot.
                    d2.t_2 paddedModifier3 = e0.b_2.x(d2.q_2.m, 12, 5);
                    TextKt.Text_Nvy7gAk(this.label, paddedModifier3, color3, null, fontSize3, null, fontWeight3, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerImpl3, 24624, 27648, 237480);
                } else {
                    composerImpl3.f0();
                }
                return unit;
        }
    }

    /**
     * Arguments arrive with kind last, and any kind other than 0 or 1 selects the plain-text
     * branch, negative values included.
     */
    public ChannelLabelContent(boolean highlighted, String label, x2_2 colorState, int kind) {
        this.kind = kind;
        this.highlighted = highlighted;
        this.label = label;
        this.colorState = colorState;
    }
}
