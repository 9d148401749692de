/*
 * Serves as a Compose content lambda for one slot. When invoked with a composer and changed flags,
 * it passes the captured slot index and state to slotTileContent when kind is 0, or to
 * slotTileLabel for any other kind. It returns whatever that call returns.
 */
package app.ui.multiview;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import kotlin.jvm.functions.Function2;

public final class SlotOverlayContent implements Function2 {
    public final int kind;
    public final int $slotIndex;
    public final MultiViewUiState $state;

    public SlotOverlayContent(int slotIndex, MultiViewUiState state, int kind) {
        this.kind = kind;
        this.$slotIndex = slotIndex;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer composerArg = (Composer) composer;
        // changed is unboxed, so a null value throws NullPointerException.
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
