/*
 * Holds one immutable snapshot of the multi-view screen, which is replaced rather than mutated.
 * copy builds the next snapshot from an old one, using a bitmask to say which fields to keep.
 * equals, hashCode and toString give value semantics over every stored field. hashCode and
 * toString also fold in a fixed isPickerExpanded value of false, so equal snapshots always hash
 * alike.
 */
package app.ui.multiview;

import java.util.ArrayList;
import java.util.List;

public final class MultiViewUiState {
    /**
     * Must be non-null, as must selectedLayout and selectedSportFilter, because equals and
     * hashCode call methods on them directly and would throw NullPointerException.
     */
    public final List tiles;
    public final int activeTileCount;
    public final String selectedLayout;
    public final int focusedSlotIndex;
    /**
     * May be null, as may the two stream-selection fields; equals compares them with the null-safe
     * areEqual and hashCode counts null as 0.
     */
    public final Integer fullscreenSlotIndex;
    public final boolean isQuadFullscreen;
    public final MatchInfo activeStreamSelectionMatch;
    public final Integer activeStreamSelectionSlot;
    public final String selectedSportFilter;

    public MultiViewUiState(List tiles, int activeTileCount, String selectedLayout, int focusedSlotIndex,
            Integer fullscreenSlotIndex, boolean isQuadFullscreen, MatchInfo activeStreamSelectionMatch,
            Integer activeStreamSelectionSlot, String selectedSportFilter) {
        this.tiles = tiles;
        this.activeTileCount = activeTileCount;
        this.selectedLayout = selectedLayout;
        this.focusedSlotIndex = focusedSlotIndex;
        this.fullscreenSlotIndex = fullscreenSlotIndex;
        this.isQuadFullscreen = isQuadFullscreen;
        this.activeStreamSelectionMatch = activeStreamSelectionMatch;
        this.activeStreamSelectionSlot = activeStreamSelectionSlot;
        this.selectedSportFilter = selectedSportFilter;
    }

    // Copies the state; each field whose bit is set in mask is taken from state instead of the argument.
    public static MultiViewUiState copy(MultiViewUiState state, ArrayList tiles, int activeTileCount,
            String selectedLayout, int focusedSlotIndex, Integer fullscreenSlotIndex, boolean isQuadFullscreen,
            MatchInfo activeStreamSelectionMatch, Integer activeStreamSelectionSlot, String selectedSportFilter,
            int mask) {
        // Bits: 1 tiles, 2 activeTileCount, 4 selectedLayout, 8 focusedSlotIndex, 0x10
        // fullscreenSlotIndex, 0x20 isQuadFullscreen, 0x40 the match, 0x80 the selection slot.
        // Example: mask 0x2F7 has every bit except 8, so only focusedSlotIndex takes its argument
        // and every other argument is ignored.
        List newTiles = (mask & 1) != 0 ? state.tiles : tiles;
        int newActiveTileCount = (mask & 2) != 0 ? state.activeTileCount : activeTileCount;
        String newSelectedLayout = (mask & 4) != 0 ? state.selectedLayout : selectedLayout;
        int newFocusedSlotIndex = (mask & 8) != 0 ? state.focusedSlotIndex : focusedSlotIndex;
        Integer newFullscreenSlotIndex = (mask & 0x10) != 0 ? state.fullscreenSlotIndex : fullscreenSlotIndex;
        boolean newIsQuadFullscreen = (mask & 0x20) != 0 ? state.isQuadFullscreen : isQuadFullscreen;
        MatchInfo newMatch = (mask & 0x40) != 0 ? state.activeStreamSelectionMatch : activeStreamSelectionMatch;
        Integer newSlot = (mask & 0x80) != 0 ? state.activeStreamSelectionSlot : activeStreamSelectionSlot;
        String newSportFilter;
        // The sport filter uses 0x200, and no field reads 0x100, so setting that bit changes
        // nothing. A cleared bit copies the argument even when it is null, which is how a nullable
        // field such as fullscreenSlotIndex gets reset.
        if ((mask & 0x200) != 0) {
            newSportFilter = state.selectedSportFilter;
        } else {
            newSportFilter = selectedSportFilter;
        }
        // A new instance is built even when every bit is set, so the result equals state but is
        // not the same object.
        return new MultiViewUiState(newTiles, newActiveTileCount, newSelectedLayout, newFocusedSlotIndex,
                newFullscreenSlotIndex, newIsQuadFullscreen, newMatch, newSlot, newSportFilter);
    }

    public final MatchInfo getActiveStreamSelectionMatch() {
        return activeStreamSelectionMatch;
    }

    public final String getSelectedSportFilter() {
        return selectedSportFilter;
    }

    public final List getTiles() {
        return tiles;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference counts as equal at once, while null or another type counts as
        // unequal.
        if (this != o) {
            if (o instanceof MultiViewUiState) {
                MultiViewUiState other = (MultiViewUiState) o;
                // Fields are compared in declaration order, stopping at the first mismatch;
                // MatchInfo equality relies on its own equals.
                if (tiles.equals(other.tiles) && activeTileCount == other.activeTileCount
                        && selectedLayout.equals(other.selectedLayout) && focusedSlotIndex == other.focusedSlotIndex
                        && kotlin.jvm.internal.Intrinsics.areEqual(fullscreenSlotIndex, other.fullscreenSlotIndex)
                        && isQuadFullscreen == other.isQuadFullscreen
                        && kotlin.jvm.internal.Intrinsics.areEqual(activeStreamSelectionMatch, other.activeStreamSelectionMatch)
                        && kotlin.jvm.internal.Intrinsics.areEqual(activeStreamSelectionSlot, other.activeStreamSelectionSlot)
                        && selectedSportFilter.equals(other.selectedSportFilter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with the usual multiply-by-31 step; int overflow wraps, which does no
        // harm for a hash.
        int result = tiles.hashCode() * 31;
        int withLayout = ((result + Integer.hashCode(activeTileCount)) * 31 + selectedLayout.hashCode()) * 31;
        int withFocused = (withLayout + Integer.hashCode(focusedSlotIndex)) * 31;
        Integer fullscreen = fullscreenSlotIndex;
        int withQuad = ((withFocused + (fullscreen == null ? 0 : fullscreen.hashCode())) * 31 + Boolean.hashCode(isQuadFullscreen)) * 31;
        MatchInfo match = activeStreamSelectionMatch;
        int withMatch = (withQuad + (match == null ? 0 : match.hashCode())) * 31;
        Integer slot = activeStreamSelectionSlot;
        // The picker-expanded flag is always false in this state.
        int withPicker = ((withMatch + (slot == null ? 0 : slot.hashCode())) * 31 + Boolean.hashCode(false)) * 31;
        // selectedSportFilter is added last, with no further multiply.
        return selectedSportFilter.hashCode() + withPicker;
    }

    @Override
    public final String toString() {
        // Prints every stored field in declaration order, plus a literal isPickerExpanded=false
        // between the selection slot and the sport filter.
        return new StringBuilder("MultiViewUiState(tiles=").append(tiles).append(", activeTileCount=")
                .append(activeTileCount).append(", selectedLayout=").append(selectedLayout)
                .append(", focusedSlotIndex=").append(focusedSlotIndex).append(", fullscreenSlotIndex=")
                .append(fullscreenSlotIndex).append(", isQuadFullscreen=").append(isQuadFullscreen)
                .append(", activeStreamSelectionMatch=").append(activeStreamSelectionMatch)
                .append(", activeStreamSelectionSlot=").append(activeStreamSelectionSlot)
                .append(", isPickerExpanded=false, selectedSportFilter=").append(selectedSportFilter).append(')').toString();
    }
}
