package app.ui.multiview;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import java.util.List;

import sd.a0_2;

/**
 * Captures every argument of MultiViewStreamSelectionModal so the call can be made again later
 * with the same values.
 */
public final class StreamSelectionModalContent implements fe.e_2 {
    public final int $$changed;
    public final int $$default;
    public final List $filteredStreams;
    public final List $filters;
    public final List $groups;
    public final fe.c_2 $onBack;
    public final fe.a_2 $onDismissRequest;
    public final fe.a_2 $onClose;
    public final fe.c_2 $onSelected;
    public final fe.c_2 $onSportFilterSelected;
    public final fe.c_2 $onLayoutSelected;
    public final fe.f_2 $onSlotSelected;
    public final fe.f_2 $onRetry;
    public final String $query;
    public final boolean $showFilters;
    public final String $selectedStreamId;
    public final String $title;
    public final int $slotIndex;

    public StreamSelectionModalContent(
        int slotIndex, List filteredStreams, String query,
        List groups, List filters, boolean showFilters, String selectedStreamId, String title,
        fe.c_2 onSelected, fe.a_2 onClose,
        fe.c_2 onSportFilterSelected, fe.f_2 onRetry,
        fe.c_2 onLayoutSelected,
        fe.f_2 onSlotSelected,
        fe.c_2 onBack, fe.a_2 onDismissRequest,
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
    public final Object j(Object composer, Object changed) {
        o1.l composerArg = (o1.l) composer;
        ((Integer) changed).intValue();
        // The low bit is forced on for the changed flags. The default flags are passed on without
        // it.
        int changedFlags = o1.p_2.p(this.$$changed | 1);
        int defaultFlags = o1.p_2.p(this.$$default);
        // The argument order must match the parameters of MultiViewStreamSelectionModal.
        MultiViewScreenKt.MultiViewStreamSelectionModal(
            this.$slotIndex, this.$filteredStreams, this.$query, this.$groups,
            this.$filters, this.$showFilters, this.$selectedStreamId, this.$title, this.$onSelected,
            this.$onClose, this.$onSportFilterSelected, this.$onRetry, this.$onLayoutSelected,
            this.$onSlotSelected, this.$onBack, this.$onDismissRequest, composerArg, changedFlags, defaultFlags
        );
        return a0_2.a;
    }
}
