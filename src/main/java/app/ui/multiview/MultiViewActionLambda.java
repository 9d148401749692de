/*
 * Composable callback that passes its captured timestamp value, modifier, two longs and two int
 * flags to one of three screen functions. The id picks which one: 0 the label, 1 the badge, and
 * any other id the chip. Each call makes exactly one of these calls and returns Unit, so the
 * rendering is fully fixed at construction.
 */
package app.ui.multiview;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class MultiViewActionLambda implements Function2 {
    public final int $r8$classId;
    public final int f$0;
    public final int f$1;
    public final Long f$2;
    public final Modifier f$3;
    public final long f$4;
    public final long f$5;

    /**
     * Argument order differs from field order: changed goes to f$0 and defaults to f$1, value and
     * modifier to f$2 and f$3, and the two longs to f$4 and f$5.
     */
    public MultiViewActionLambda(Long value, Modifier modifier, long first, long second, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.f$0 = changed;
        this.f$1 = defaults;
        this.f$2 = value;
        this.f$3 = modifier;
        this.f$4 = first;
        this.f$5 = second;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        int changed = this.f$0;
        int defaults = this.f$1;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                MultiViewScreenKt.timestampLabel(this.f$2, this.f$3, this.f$4, this.f$5, composer, changed, defaults);
                break;
            case 1:
                ((Integer) obj2).intValue();
                MultiViewScreenKt.timestampBadge(this.f$2, this.f$3, this.f$4, this.f$5, composer, changed, defaults);
                break;
            default:
                ((Integer) obj2).intValue();
                MultiViewScreenKt.timestampChip(this.f$2, this.f$3, this.f$4, this.f$5, composer, changed, defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
