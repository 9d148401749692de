/*
 * Function0 that builds a position object from one i0.v_2 source, an initial index and an initial
 * offset. Mode 0 yields a StateSource and any other mode an h0.f0_2.
 */
package lazy;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyGridFactory implements Function0 {

    public final int mode;
    public final int initialIndex;
    public final int initialOffset;
    public final i0.v_2 source;

    public LazyGridFactory(i0.v_2 source,
                           int initialIndex,
                           int initialOffset,
                           int mode) {
        this.mode = mode;
        this.source = source;
        this.initialIndex = initialIndex;
        this.initialOffset = initialOffset;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0: {
                ListLayoutInfo layoutInfo = LazyListStateKt.a;
                // Unlike LazyFactory, both branches take the same i0.v_2 source, here passed as
                // the first argument rather than the last.
                return new StateSource(source, initialIndex, initialOffset);
            }
            default: {
                h0.s_2 layoutInfo = LazyGridStateKt.a;
                return new h0.f0_2(source, initialIndex, initialOffset);
            }
        }
    }

}
