/*
 * Lays out a list item row with optional leading, overline, supporting and trailing slots around a
 * required headline, using fixed spacing constants. The row's minimum height depends on whether a
 * leading slot exists. That height sizes the leading box and is also handed to the trailing
 * content. The text slot chooses its two offsets from whether an overline or a leading slot is
 * present. When composition is skipped, the method still registers a lambda that can recompose it
 * with the same arguments.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function2;

public final class ChannelListItemStyle {
    public static final float itemPadding;
    public static final float edgePadding;
    public static final float iconSize;
    public static final float baseSpacing;
    public static final float compactPadding;
    public static final ChannelListItemStyle INSTANCE;
    public static final float narrowSlotWidth;
    public static final float innerSpacing;
    public static final float wideSlotWidth;
    public static final float wideCompactPadding;
    public static final float gapAfterIcon;
    public static final float contentSpacing;
    public static final float singleLineOffset;
    public static final float multiLineOffset;
    public static final float trailingSpacing;

    static {
        // Several constants alias earlier ones: innerSpacing, gapAfterIcon, contentSpacing and
        // trailingSpacing are all 16. compactPadding and wideCompactPadding are both 20, so the
        // second text offset is the same with or without an icon.
        INSTANCE = new ChannelListItemStyle();
        narrowSlotWidth = 64;
        wideSlotWidth = 72;
        iconSize = 40;
        baseSpacing = 16;
        innerSpacing = baseSpacing;
        gapAfterIcon = innerSpacing;
        contentSpacing = gapAfterIcon;
        itemPadding = 24;
        edgePadding = 20;
        singleLineOffset = 28;
        multiLineOffset = 32;
        compactPadding = edgePadding;
        wideCompactPadding = compactPadding;
        trailingSpacing = contentSpacing;
    }

    public final void ChannelListItem(Modifier modifier, Function2 leading, w1.d_2 headline, Function2 supporting, Function2 overline, Function2 trailing, Composer composer, int i) {
        ComposerImpl start = (ComposerImpl) composer;
        start.p0(598947838);
        int dirty;
        // Each parameter owns a bit group in i and dirty: 6, 0x30, 0x180, 0xc00, 0x6000, 0x30000,
        // 0x180000. Only when the caller left a group at zero is it filled, taking the higher bit
        // when the check returns true and the lower one otherwise.
        if ((i & 6) == 0) {
            dirty = (start.i(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= start.k(leading) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= start.k(headline) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= start.k(supporting) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= start.k(overline) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= start.k(trailing) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= start.i(this) ? 1048576 : 524288;
        }
        // Example: i = 0 and every check false gives dirty = 2+16+128+1024+8192+65536+524288 =
        // 599186. Masking with 0x92493 keeps 599186, the condition is false, and f0 runs instead
        // of the layout.
        if (start.c0(dirty & 1, (0x92493 & dirty) != 599186)) {
            float minHeight;
            // A leading slot raises the minimum height from 64 to 72. The same value becomes the
            // leading box's height and the trailing lambda's argument.
            if (leading == null) {
                minHeight = narrowSlotWidth;
            } else {
                minHeight = wideSlotWidth;
            }
            Modifier sizedModifier = e0.g3.j(modifier, minHeight, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(e0.m_2.a, d2.d_2.v, start, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(start, 0);
            CompositionLocalMap locals = start.o();
            Modifier materialized = d2.a_2.c(start, sizedModifier);
            d3.h_2.a.getClass();
            d3.f_2 nodeFactory = d3.g_2.b;
            start.r0();
            if (start.S) {
                start.n(nodeFactory);
            } else {
                start.B0();
            }
            d3.e_2 setMeasurePolicy = d3.g_2.f;
            o1.p_2.n(start, rowPolicy, setMeasurePolicy);
            d3.e_2 setLocals = d3.g_2.e;
            o1.p_2.n(start, locals, setLocals);
            d3.e_2 setKeyHash = d3.g_2.g;
            // The key hash is written only for a newly created node or when X no longer matches
            // it, so an unchanged hash is not rewritten.
            if (start.S || !ge.k.b(start.X(), keyHash)) {
                a0.g3.s(keyHash, start, keyHash, setKeyHash);
            }
            d3.e_2 setModifier = d3.g_2.d;
            o1.p_2.n(start, materialized, setModifier);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            // The text area takes weight 1.0 with fill, plus 16 and 16 from gapAfterIcon and
            // contentSpacing passed through e0.b_2.A.
            Modifier textModifier = e0.b_2.A(new e0.j2_2(1.0F, true), gapAfterIcon, 0.0F, contentSpacing, 0.0F, 10);
            if (leading != null) {
                start.n0(1807018686);
                float iconWidth = iconSize;
                float iconStart = baseSpacing;
                float iconVertical;
                // With the constants, the leading box is 16 + 40 = 56 wide and minHeight (72)
                // high. It then gets iconStart and innerSpacing, both 16, through e0.b_2.A.
                Modifier iconModifier = e0.b_2.A(e0.g3.u(Modifier.Companion, iconStart + iconWidth, minHeight, 0.0F, 0.0F, 12),
                        iconStart, iconVertical = innerSpacing, 0.0F, iconVertical, 4);
                MeasurePolicy boxPolicy = BoxKt.c(d2.d_2.m, false);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(start, 0);
                CompositionLocalMap boxLocals = start.o();
                Modifier boxMaterialized = d2.a_2.c(start, iconModifier);
                start.r0();
                if (start.S) {
                    start.n(nodeFactory);
                } else {
                    start.B0();
                }
                o1.p_2.n(start, boxPolicy, setMeasurePolicy);
                o1.p_2.n(start, boxLocals, setLocals);
                if (start.S || !ge.k.b(start.X(), boxKeyHash)) {
                    a0.g3.s(boxKeyHash, start, boxKeyHash, setKeyHash);
                }
                o1.p_2.n(start, boxMaterialized, setModifier);
                r0.c_2.v(dirty >> 3 & 0xe, leading, start, true, false);
            } else {
                start.n0(1807574144);
                start.u(false);
            }
            float noIconOffset = singleLineOffset;
            float withIconOffset = multiLineOffset;
            // With an overline, the offsets are 24 and 20 and the text lambda gets overline and
            // headline. The supporting slot is not passed in this branch.
            if (overline != null) {
                start.n0(1807622349);
                ListItemKt.c(td.l.x(new a4.f_2[]{new a4.f_2(itemPadding), new a4.f_2(edgePadding)}), textModifier,
                        ComposableLambdaKt.rememberComposableLambda(979717374, true, new ListItemTextLambda(overline, headline), start, 54), start,
                        390);
                start.u(false);
            } else {
                start.n0(1807914338);
                // Without an overline, the first offset is 32 when a leading slot exists and 28
                // otherwise. The second is 20 in both cases.
                float firstOffset = leading != null ? withIconOffset : noIconOffset;
                a4.f_2 firstDp = new a4.f_2(firstOffset);
                float secondOffset = leading != null ? wideCompactPadding : compactPadding;
                ListItemKt.c(td.l.x(new a4.f_2[]{firstDp, new a4.f_2(secondOffset)}), textModifier,
                        ComposableLambdaKt.rememberComposableLambda(-1888627961, true, new ListItemTextLambda(headline, supporting), start, 54),
                        start, 384);
                start.u(false);
            }
            if (trailing != null) {
                start.n0(1808643799);
                // The trailing slot gets the same 32 or 28 offset as the text, and its lambda also
                // receives minHeight.
                ListItemKt.d(leading != null ? withIconOffset : noIconOffset, null,
                        ComposableLambdaKt.rememberComposableLambda(-1476831345, true, new TrailingContentLambda(minHeight, trailing), start, 54),
                        start, 384, 2);
                start.u(false);
            } else {
                start.n0(1809267488);
                start.u(false);
            }
            start.u(true);
        } else {
            start.f0();
        }
        // When z returns a scope, its d field gets a lambda holding this instance, every slot and
        // the original i. The skipped path also reaches this step.
        o1.t1_2 recomposeScope = start.z();
        if (recomposeScope != null) {
            recomposeScope.d = new ListItemRecomposeLambda(this, modifier, leading, headline, supporting, overline, trailing, i);
        }
    }
}
