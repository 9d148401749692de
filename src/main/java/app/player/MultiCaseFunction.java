/*
 * Acts as a single two-argument function whose constructor variant picks one of many unrelated
 * behaviours. Variant 0 makes lazy-list keys, variants 2 to 8 return composable content from
 * singleton holders, and most other variants pack fields of a state object into a list, array or
 * map. The variants that cast the first argument to b3.y0_2 call one of four methods with the
 * Integer second argument. Each branch casts its arguments to fixed types, so a mismatched
 * argument throws ClassCastException.
 */
package app.player;

import app.core.p3_2;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.feature.stream.presentation.player.ComposableSingletons$MultiViewGridKt;
import com.zalvatia.focustv.feature.stream.presentation.player.ComposableSingletons$QuickAccessOverlayKt;
import com.zalvatia.focustv.feature.stream.presentation.player.PlayerScreenKt;

import app.ui2.ih;
import app.ui2.j6_2;
import app.ui2.jh;
import app.ui2.k6_2;
import app.ui2.mf_2;
import app.ui2.o6_2;
import app.ui2.q5_2;
import app.ui2.qc_2;
import app.ui2.ue_2;
import app.ui2.ug;
import app.ui2.z4_2;

import java.util.Map;

/**
 * Two-argument lambdas grouped by variant: item keys, composable content and the values saved by state savers.
 */
public final class MultiCaseFunction implements fe.e_2 {
    /**
     * Not range-checked; any value above 28, or below 0, falls to the default branch.
     */
    public final int variant;

    public MultiCaseFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object j(Object first, Object second) {
        switch (this.variant) {
            case 0:
                int intValue = (Integer) first;
                Channel channel = (Channel) second;
                ge.k.f(channel, "ch");
                // A key for channel code "abc" at index 3 is "abc_3"; the index comes first in the
                // argument order but last in the key.
                return channel.getCode() + "_" + intValue;
            case 1:
                Map map = (Map) ((i0.x0_2) second).c();
                // An empty map yields null instead of the map itself.
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            case 2:
                return ComposableSingletons$MultiViewGridKt.emptySlot((o1.l) first, (Integer) second);
            case 3:
                return ComposableSingletons$QuickAccessOverlayKt.layoutIcon((o1.l) first, (Integer) second);
            case 4:
                return ComposableSingletons$QuickAccessOverlayKt.closeIcon((o1.l) first, (Integer) second);
            case 5:
                return ComposableSingletons$QuickAccessOverlayKt.chatIcon((o1.l) first, (Integer) second);
            case 6:
                return ComposableSingletons$QuickAccessOverlayKt.exitIcon((o1.l) first, (Integer) second);
            case 7:
                return PlayerScreenKt.loadingContent((o1.l) first, (Integer) second);
            case 8:
                return PlayerScreenKt.errorContent((o1.l) first, (Integer) second);
            case 9:
                p3_2 scrollPosition = ((j0.u_2) second).c;
                // Two int arrays are packed in the order c then e.
                return od.d_2.w(new int[][] {(int[]) scrollPosition.c, (int[]) scrollPosition.e});
            case 10:
                j1.l0_2 intPair = (j1.l0_2) second;
                // The list order is a then b, so code that reads it back must use the same order.
                return td.l.x(new Integer[] {intPair.a.e(), intPair.b.e()});
            case 11:
                j1.t0_2 floatState = (j1.t0_2) second;
                // The order is b, d, c rather than the order of the field names.
                return td.l.x(new Float[] {floatState.b.e(), floatState.d.e(), floatState.c.e()});
            case 12:
                z4_2 pickerState = (z4_2) second;
                // Five values are saved, with the selected value first and the range bounds m and
                // n in the middle.
                return td.l.x(new Object[] {pickerState.c(), ((l1.e0_2) pickerState.e.getValue()).e, pickerState.a.m, pickerState.a.n, pickerState.b()});
            case 13:
                q5_2 rangePickerState = (q5_2) second;
                // This holds the same shape as variant 12 but with two leading values instead of
                // one.
                return td.l.x(new Object[] {rangePickerState.d(), rangePickerState.c(), ((l1.e0_2) rangePickerState.e.getValue()).e, rangePickerState.a.m, rangePickerState.a.n, rangePickerState.b()});
            case 14:
                return (k6_2) ((j6_2) second).b.h.getValue();
            case 15:
                o6_2 tripleState = (o6_2) second;
                return td.l.x(new Object[] {tripleState.e.e(), tripleState.f.e(), tripleState.b});
            case 16:
                return ((b3.y0_2) first).O((Integer) second);
            case 17:
                return ((b3.y0_2) first).o((Integer) second);
            case 18:
                return ((b3.y0_2) first).d((Integer) second);
            case 19:
                return ((b3.y0_2) first).m((Integer) second);
            case 20:
                qc_2 switchState = (qc_2) second;
                return td.l.x(new Object[] {switchState.d.e(), switchState.e.e(), switchState.a});
            case 21:
                return od.d_2.v(((ue_2) second).c());
            case 22:
                return ((mf_2) second).c();
            case 23:
                ug pairState = (ug) second;
                return td.l.x(new Object[] {pairState.d.e(), pairState.a});
            case 24:
                return (jh) ((ih) second).a.g.getValue();
            case 25:
                return (jh) ((ih) second).a.g.getValue();
            // Variants 26, 27 and 28 call the same methods as 19, 17 and 16, and the default
            // branch matches 18.
            case 26:
                return ((b3.y0_2) first).m((Integer) second);
            case 27:
                return ((b3.y0_2) first).o((Integer) second);
            case 28:
                return ((b3.y0_2) first).O((Integer) second);
            default:
                return ((b3.y0_2) first).d((Integer) second);
        }
    }
}
