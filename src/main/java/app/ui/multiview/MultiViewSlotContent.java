package app.ui.multiview;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import java.util.List;

/**
 * Variant 0 renders streamPickerContent and any other variant renders streamPickerOverlay. Both
 * get the same captured streams, callback, query and slot state.
 */
public final class MultiViewSlotContent implements fe.f_2 {
    public final int variant;
    public final List $filteredStreams;
    public final fe.c_2 $onEmptySlotClick;
    public final String $query;
    public final o1.z0_2 $selectedSlotIndex$delegate;

    public MultiViewSlotContent(List filteredStreams, fe.c_2 onEmptySlotClick, String query, o1.z0_2 selectedSlotIndex, int variant) {
        this.variant = variant;
        this.$filteredStreams = filteredStreams;
        this.$onEmptySlotClick = onEmptySlotClick;
        this.$query = query;
        this.$selectedSlotIndex$delegate = selectedSlotIndex;
    }


    @Override
    public final Object c(Object scope, Object composer, Object changed) {
        // The scope, composer and changed arguments are cast and unboxed here. A wrong type or a
        // null changed value throws.
        switch (variant) {
            case 0: {
                return MultiViewScreenKt.streamPickerContent(this.$filteredStreams, this.$onEmptySlotClick, this.$query, this.$selectedSlotIndex$delegate, (e0.b0_2) scope, (o1.l) composer, ((Integer) changed).intValue());
            }
            default: {
                return MultiViewScreenKt.streamPickerOverlay(this.$filteredStreams, this.$onEmptySlotClick, this.$query, this.$selectedSlotIndex$delegate, (e0.b0_2) scope, (o1.l) composer, ((Integer) changed).intValue());
            }
        }
    }
}
