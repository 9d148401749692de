/*
 * Acts as a Compose content lambda that takes a column scope, a composer and changed flags. It
 * forwards the captured stream list, empty-slot callback, query and selected-slot state to a
 * composable in MultiViewScreenKt. It picks streamPickerContent when variant is 0 and
 * streamPickerOverlay for any other value.
 */
package app.ui.multiview;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MultiViewSlotContent implements Function3 {
    public final int variant;
    public final List $filteredStreams;
    public final Function1 $onEmptySlotClick;
    public final String $query;
    /**
     * Keeps the MutableState object itself, so each call passes the live state rather than a value
     * read at construction.
     */
    public final MutableState $selectedSlotIndex$delegate;

    public MultiViewSlotContent(List filteredStreams, Function1 onEmptySlotClick, String query, MutableState selectedSlotIndex, int variant) {
        this.variant = variant;
        this.$filteredStreams = filteredStreams;
        this.$onEmptySlotClick = onEmptySlotClick;
        this.$query = query;
        this.$selectedSlotIndex$delegate = selectedSlotIndex;
    }


    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (variant) {
            case 0: {
                // The untyped arguments are cast before the call; a scope or composer of the wrong
                // type throws ClassCastException.
                return MultiViewScreenKt.streamPickerContent(this.$filteredStreams, this.$onEmptySlotClick, this.$query, this.$selectedSlotIndex$delegate, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
            default: {
                return MultiViewScreenKt.streamPickerOverlay(this.$filteredStreams, this.$onEmptySlotClick, this.$query, this.$selectedSlotIndex$delegate, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            }
        }
    }
}
