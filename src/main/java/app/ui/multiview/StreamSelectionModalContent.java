/*
 * Acts as the restart lambda for MultiViewStreamSelectionModal. It captures every argument of one
 * call together with that call's changed and default bitmasks. Each time Compose invokes it with a
 * composer, it calls the modal again with exactly the captured values. Nothing is recomputed, so
 * the re-run sees the same lists, strings and callbacks as the original call.
 */
package app.ui.multiview;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StreamSelectionModalContent implements Function2 {
    /**
     * Changed flags of the original call, reused on every re-run instead of the value invoke
     * receives.
     */
    public final int $$changed;
    /**
     * Bitmask of parameters that the original call left at their defaults; it is passed through
     * unchanged, so those parameters stay defaulted.
     */
    public final int $$default;
    public final List $filteredStreams;
    public final List $filters;
    public final List $groups;
    public final Function1 $onBack;
    public final Function0 $onDismissRequest;
    public final Function0 $onClose;
    public final Function1 $onSelected;
    public final Function1 $onSportFilterSelected;
    public final Function1 $onLayoutSelected;
    public final Function3 $onSlotSelected;
    public final Function3 $onRetry;
    public final String $query;
    public final boolean $showFilters;
    public final String $selectedStreamId;
    public final String $title;
    public final int $slotIndex;

    /**
     * Parameters arrive in the order invoke passes them to the modal. Several share a type (four
     * Function1, two Function0, two Function3), so a swapped pair still compiles and would wire up
     * the wrong callback.
     */
    public StreamSelectionModalContent(
        int slotIndex, List filteredStreams, String query,
        List groups, List filters, boolean showFilters, String selectedStreamId, String title,
        Function1 onSelected, Function0 onClose,
        Function1 onSportFilterSelected, Function3 onRetry,
        Function1 onLayoutSelected,
        Function3 onSlotSelected,
        Function1 onBack, Function0 onDismissRequest,
        int changed, int defaultFlags
    ) {
        this.$slotIndex = slotIndex;
        this.$filteredStreams = filteredStreams;
        this.$query = query;
        this.$groups = groups;
        this.$filters = filters;
        this.$showFilters = showFilters;
        this.$selectedStreamId = selectedStreamId;
        this.$title = title;
        this.$onSelected = onSelected;
        this.$onClose = onClose;
        this.$onSportFilterSelected = onSportFilterSelected;
        this.$onRetry = onRetry;
        this.$onLayoutSelected = onLayoutSelected;
        this.$onSlotSelected = onSlotSelected;
        this.$onBack = onBack;
        this.$onDismissRequest = onDismissRequest;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed argument is unboxed and dropped. The stored mask, with bit 0 set, is
        // normalised by updateChangedFlags and used instead.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaultFlags = this.$$default;
        MultiViewScreenKt.MultiViewStreamSelectionModal(
            this.$slotIndex, this.$filteredStreams, this.$query, this.$groups,
            this.$filters, this.$showFilters, this.$selectedStreamId, this.$title, this.$onSelected,
            this.$onClose, this.$onSportFilterSelected, this.$onRetry, this.$onLayoutSelected,
            this.$onSlotSelected, this.$onBack, this.$onDismissRequest, composerArg, changedFlags, defaultFlags
        );
        // Function2 must return an object, so Unit is returned as the no-result value.
        return Unit.INSTANCE;
    }
}
