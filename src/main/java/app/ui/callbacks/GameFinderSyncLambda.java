/*
 * Serves two unrelated callbacks from one Function2, chosen by the constructor used. The form
 * taking strings builds kind 0, which renders an icon row. The form taking drag objects builds
 * kind 1, which handles one drag step for a text selection handle. The four Object fields hold
 * different types for each kind and are cast back in invoke.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import o1.x2_2;

public final class GameFinderSyncLambda implements Function2 {
    public final int kind;
    public final Object source;
    public final Object secondary;
    public final Object tertiary;
    /**
     * For kind 0 this flag is passed to the row. For kind 1 it decides which end of the selection
     * follows the handle.
     */
    public final boolean enabled;
    public final Object target;

    public GameFinderSyncLambda(q2.g_2 icon, String primaryText, String secondaryText, boolean enabled, x2_2 state) {
        this.kind = 0;
        this.source = icon;
        this.secondary = primaryText;
        this.tertiary = secondaryText;
        this.target = state;
        this.enabled = enabled;
    }

    public GameFinderSyncLambda(ge.u_2 dragTotal, ge.u_2 dragStart, o0.d1_2 handle, z0.u_2 manager, boolean enabled) {
        this.kind = 1;
        this.source = dragTotal;
        this.secondary = manager;
        this.tertiary = handle;
        this.target = dragStart;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object source = this.source;
        switch (kind) {
            case 0: {
                q2.g_2 icon = (q2.g_2)source;
                String primaryText = (String)secondary;
                String secondaryText = (String)tertiary;
                x2_2 state = (x2_2)target;
                Composer composer = (Composer)first;
                int changed = (Integer)second;
                return NativeGameFinderContentKt.iconInfoRow(icon, primaryText, secondaryText, this.enabled, state, composer, changed);
            }
            default: {
                // Accumulates the drag, moves the handle and updates the selection from the new offset
                ge.u_2 dragTotal = (ge.u_2)source;
                z0.u_2 manager = (z0.u_2)secondary;
                o0.d1_2 handle = (o0.d1_2)tertiary;
                ge.u_2 dragStart = (ge.u_2)target;
                x2.s_2 change = (x2.s_2)first;
                j2.b_2 dragAmount = (j2.b_2)second;
                // The running drag total is updated before the layout check, so drag steps keep
                // adding up even while no layout result is available.
                dragTotal.m = j2.b_2.f(dragTotal.m, dragAmount.a);
                y0.h1_2 fieldState = manager.b;
                y0.k1_2 fieldValue = manager.a;
                o3.m0_2 layoutResult = fieldState.c();
                if (layoutResult != null) {
                    o3.o_2 paragraph = layoutResult.b;
                    manager.z(handle, j2.b_2.f(dragStart.m, dragTotal.m));
                    int rangeFlag = o3.p0_2.c;
                    boolean enabled = this.enabled;
                    // The selection is packed into one long, with the start in the upper 32 bits
                    // and the end in the lower 32. For p = (3L << 32) | 7, the kept start is 3 and
                    // the kept end is 7. When enabled, the start is recomputed from the handle
                    // position and the end is kept; otherwise the start is kept and the end is
                    // recomputed.
                    int start = enabled ? paragraph.g(manager.n()) : (int)(fieldValue.d().p >> 32);
                    int end = enabled ? (int)(fieldValue.d().p & 0xFFFFFFFFL) : paragraph.g(manager.n());
                    long oldSelection = fieldValue.d().p;
                    long newSelection = manager.A(fieldValue.d(), start, end, enabled, c1.e0_2.h, false, false);
                    // The new selection is written unless the old one fails the o3.p0_2.d test
                    // while the new one passes it.
                    if (o3.p0_2.d(oldSelection) || !o3.p0_2.d(newSelection)) {
                        fieldValue.j(newSelection);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
