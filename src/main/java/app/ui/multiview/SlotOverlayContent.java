package app.ui.multiview;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

/**
 * Kind 0 draws slotTileContent and any other kind draws slotTileLabel, both for the same slot and
 * state.
 */
public final class SlotOverlayContent implements fe.e_2 {
    public final int kind;
    public final int $slotIndex;
    public final MultiViewUiState $state;

    public SlotOverlayContent(int slotIndex, MultiViewUiState state, int kind) {
        this.kind = kind;
        this.$slotIndex = slotIndex;
        this.$state = state;
    }

    @Override
    public final Object j(Object composer, Object changed) {
        int kind = this.kind;
        o1.l composerArg = (o1.l) composer;
        // A null changed value throws when unboxed here.
        int changedFlags = (Integer) changed;
        switch (kind) {
            case 0: {
                return MultiViewScreenKt.slotTileContent(this.$slotIndex, this.$state, composerArg, changedFlags);
            }
            default: {
                return MultiViewScreenKt.slotTileLabel(this.$slotIndex, this.$state, composerArg, changedFlags);
            }
        }
    }

}
