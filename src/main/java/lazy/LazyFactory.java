/*
 * Function0 whose result depends on mode. Mode 0 builds a StateSource from the stored index,
 * offset and a MainViewModel source, and mode 1 builds an h0.f0_2 from an h0.w_2 source. Any other
 * mode calls J.j on a pf.m_2 source with the two ints and true, then returns Unit.
 */
package lazy;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {
    public final int mode;
    public final int initialOffset;
    public final int initialIndex;
    public final Object source;

    /**
     * Takes any mode; with 0 or 1 the source must be a MainViewModel or an h0.w_2, or invoke
     * throws ClassCastException.
     */
    public LazyFactory(
            int initialIndex,
            int initialOffset,
            int mode,
            Object source) {
        this.mode = mode;
        this.initialIndex = initialIndex;
        this.initialOffset = initialOffset;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0: {
                ListLayoutInfo layoutInfo = LazyListStateKt.a;
                return new StateSource(
                    this.initialIndex,
                    this.initialOffset,
                    (MainViewModel)this.source
                );
            }
            case 1: {
                h0.s_2 layoutInfo = LazyGridStateKt.a;
                return new h0.f0_2(
                    this.initialIndex,
                    this.initialOffset,
                    (h0.w_2)this.source
                );
            }
            default:
                pf.m_2 connection = (pf.m_2)this.source;

                try {
                    connection.J.j(initialIndex, initialOffset, true);
                } catch (IOException e)
                {
                    // An IOException is not rethrown: it goes to connection.c with PROTOCOL_ERROR
                    // given twice, and Unit is still returned.
                    connection.c(pf.a_2.PROTOCOL_ERROR, pf.a_2.PROTOCOL_ERROR, e);
                }
            return Unit.INSTANCE;
           
        }
    }

    /**
     * Unlike the first constructor, source comes first and mode is always 2, so invoke takes the
     * default branch.
     */
    public LazyFactory(
            pf.m_2 source,
            int initialIndex,
            int initialOffset) {
        this.mode = 2;
        this.source = source;
        this.initialIndex = initialIndex;
        this.initialOffset = initialOffset;
    }
}
