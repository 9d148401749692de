/*
 * Captures the arguments of one Material 3 call, either BottomSheetDefaults.DragHandle_lgZ2HuY or
 * TabRowDefaults.PrimaryIndicator_10LGxhE, and makes that call again each time j runs. Each
 * constructor fixes kind, so a given instance only ever makes one of the two calls, and j supplies
 * its first argument as the o1.l parameter.
 */
package app.ui2;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;

public final class BottomSheetTabIndicatorContent implements fe.e_2 {
    // 0: bottom sheet drag handle, 1: tab row primary indicator
    public final int kind;
    /**
     * Typed Object so that both receivers fit; j casts it back by kind, and the same constructor
     * sets both, so the cast always matches.
     */
    public final Object owner;
    public final d2.t_2 modifier;
    public final float width;
    public final float height;
    public final k2.v0_2 color;
    public final long shape;
    public final int changed;
    public final int defaultBits;

    public BottomSheetTabIndicatorContent(BottomSheetDefaults owner, d2.t_2 modifier, float width, float height, k2.v0_2 color, long shape, int changed, int defaultBits) {
        this.kind = 0;
        this.owner = owner;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.shape = shape;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    public BottomSheetTabIndicatorContent(TabRowDefaults owner, d2.t_2 modifier, float width, float height, long shape, k2.v0_2 color, int changed, int defaultBits) {
        this.kind = 1;
        this.owner = owner;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    /**
     * The second argument is unboxed but its value is unused, and it must be an Integer or the
     * cast throws; changed is sent with its lowest bit set and the result is always sd.a0_2.a.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Fields go out in the order the matching constructor took them: the drag handle gets the
        // k2.v0_2 field before the long one, and the indicator gets them the other way round.
        if (this.kind != 0) {
            ((TabRowDefaults) this.owner).PrimaryIndicator_10LGxhE(this.modifier, this.width, this.height, this.shape, this.color, (o1.l) obj, o1.p_2.p(this.changed | 1), this.defaultBits);
        } else {
            ((BottomSheetDefaults) this.owner).DragHandle_lgZ2HuY(this.modifier, this.width, this.height, this.color, this.shape, (o1.l) obj, o1.p_2.p(this.changed | 1), this.defaultBits);
        }
        return sd.a0_2.a;
    }
}
