package app.ui.multiview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.sports3.SiteChannel
import app.sports3.SiteStreamKey
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The multi-view state holder: four tile slots, of which the layout shows [MultiViewUiState.activeTileCount]
 * ("2x1" two, "3x1" three, "2x2" four), the focused and fullscreen slot, the audio tile, and the
 * stream selection that is open for a slot. Kept in memory only; the video player is handed it too.
 */
class MatchNavigator : ViewModel() {

    /**
     * All four tiles always exist; activeTileCount only decides how many are shown. The start
     * state shows two slots in "2x1", with slot 0 focused, no fullscreen and the "All" filter.
     */
    @JvmField
    val state = MutableStateFlow(
        MultiViewUiState(List(4) { emptyTile(it) }, 2, "2x1", 0, null, false, null, null, "All")
    )

    /** Every tile's playback is paused while set. */
    @JvmField
    val isPaused = MutableStateFlow(false)

    /** Raised by [retry]: each tile starts its feeds again from the first. */
    @JvmField
    val retryCount = MutableStateFlow(0)

    private val value get() = state.value

    /**
     * Every argument defaults to the current value, so a caller names only the fields it changes.
     */
    private fun update(tiles: List<MultiViewTile> = tileList(), count: Int = value.activeTileCount, layout: String = value.selectedLayout,
                       focused: Int = value.focusedSlotIndex, fullscreen: Int? = value.fullscreenSlotIndex, quad: Boolean = value.isQuadFullscreen,
                       match: MatchInfo? = value.activeStreamSelectionMatch, slot: Int? = value.activeStreamSelectionSlot,
                       filter: String = value.selectedSportFilter) {
        state.value = MultiViewUiState(tiles, count, layout, focused, fullscreen, quad, match, slot, filter)
    }

    @Suppress("UNCHECKED_CAST")
    private fun tileList() = value.tiles as List<MultiViewTile>

    /**
     * Channel tiles have a title but no match, so a title alone also counts as filled.
     */
    private fun MultiViewTile.filled() = match != null || title != null

    /** The tiles with [slot] replaced by [tile]; the audio goes to [tile] when no other tile has it. */
    private fun withTile(slot: Int, tile: MultiViewTile): List<MultiViewTile> {
        val others = tileList().filter { it.slotIndex != slot }
        // A tile that arrives with audio takes it from all the others; a silent tile gets audio
        // only when no other tile has it.
        val audio = tile.isAudioActive || others.none { it.isAudioActive }
        return tileList().map { if (it.slotIndex == slot) copyAudio(tile, audio) else if (audio) copyAudio(it, false) else it }
    }

    /** The layout that shows [slot]: a third slot needs "3x1", a fourth "2x2". */
    private fun grownLayout(slot: Int) = when {
        // A slot already shown keeps the layout, so adding a stream never shrinks the grid. Slot
        // 3, or any slot past the shown count other than 2, grows the grid to "2x2".
        slot < value.activeTileCount -> value.selectedLayout to value.activeTileCount
        slot == 2 -> "3x1" to 3
        else -> "2x2" to 4
    }

    fun focusTile(slot: Int) = update(focused = slot)

    fun toggleTileMute(slot: Int) =
        update(tiles = tileList().map { if (it.slotIndex == slot) MultiViewTile.copy(it, 0, null, null, null, null, null, false, !it.isMuted, null, null, null, null, null, null, false, null, 0x1FF7F) else it })

    /** Empties [slot]; its audio passes to the first tile left with a stream. */
    fun clearTile(slot: Int) {
        val cleared = tileList().map { if (it.slotIndex == slot) emptyTile(slot) else it }
        val hadAudio = tileList().any { it.slotIndex == slot && it.isAudioActive }
        // The heir is the lowest filled slot; when none is left, no tile has audio.
        val heir = cleared.firstOrNull { it.filled() }?.slotIndex
        update(tiles = if (hadAudio && heir != null) cleared.map { copyAudio(it, it.slotIndex == heir) } else cleared,
            fullscreen = value.fullscreenSlotIndex?.takeIf { it != slot })
    }

    /** Only [slot] is heard. */
    fun setAudioTile(slot: Int) = update(tiles = tileList().map { copyAudio(it, it.slotIndex == slot) })

    /** Opens the stream selection for [slot]. */
    fun openTilePicker(slot: Int) = update(match = null, slot = slot)

    fun togglePlayPause() {
        isPaused.value = !isPaused.value
    }

    fun retry() {
        retryCount.value++
    }

    fun selectSportFilter(filter: String) = update(filter = filter)

    /** [match] is being chosen for [slot]. */
    fun selectMatch(match: MatchInfo?, slot: Int?) = update(match = match, slot = slot)

    fun closeStreamSelection() = update(match = null, slot = null)

    /**
     * Puts [match] in the slot its selection is open for (else the focused one) playing [url], with
     * [candidates] as its other feeds; the slot is focused and the selection closes.
     */
    fun applyStreamSelection(match: MatchInfo, streamType: String, url: String?, candidates: List<SiteStreamKey>) {
        // The selection slot is null when selectMatch was given none, and then the focused slot is
        // used.
        val slot = value.activeStreamSelectionSlot ?: value.focusedSlotIndex
        val (layout, count) = grownLayout(slot)
        update(tiles = withTile(slot, matchTile(slot, match, url, candidates)), count = count, layout = layout, focused = slot,
            match = null, slot = null)
    }

    /**
     * Adds [match] to the first empty slot (the focused one when all four hold a stream), playing
     * [streamUrl], else its first feed.
     */
    fun addToDock(match: MatchInfo, streamUrl: String?, candidates: List<SiteStreamKey> = match.streams) {
        // When all four slots are filled, the focused slot's stream is replaced.
        val slot = tileList().firstOrNull { !it.filled() }?.slotIndex ?: value.focusedSlotIndex
        val (layout, count) = grownLayout(slot)
        update(tiles = withTile(slot, matchTile(slot, match, streamUrl, candidates)), count = count, layout = layout)
    }

    /** Empties every slot that holds the match with [matchId] (its id or its key). */
    fun removeFromDock(matchId: String) {
        // The list is taken before any slot is cleared, so each clearTile works on one of the
        // matched slots.
        tileList().filter { it.match?.id == matchId || it.match?.matchKey == matchId }.forEach { clearTile(it.slotIndex) }
    }

    /** Puts a site's [channel] in [slot] playing [url]; the slot is heard and focused. */
    fun placeChannel(slot: Int, channel: SiteChannel, siteId: String, siteName: String, url: String?) {
        // For example, "nba:LAL" gives "NBA". An id without ':' is used whole, and a blank
        // category shows "LIVE".
        val category = channel.channelId.substringBefore(":", channel.channelId).uppercase()
        val tile = MultiViewTile(slot, channel, null, siteId, siteName, url, true, false, channel.channelName,
            category.ifBlank { "LIVE" }, "LIVE NOW", "1080p", channel.logoUrl, null, false, null, emptyList<SiteStreamKey>())
        val (layout, count) = grownLayout(slot)
        update(tiles = withTile(slot, tile), count = count, layout = layout, focused = slot)
    }

    /** "2x1", "3x1" or "2x2"; focus stays within the slots shown and fullscreen ends. */
    fun selectLayout(layout: String) {
        // An unknown layout name counts as two slots but is stored as given.
        val count = when (layout) { "3x1" -> 3; "2x2" -> 4; else -> 2 }
        // For example, focus on slot 3 with "2x1" moves to slot 1.
        update(count = count, layout = layout, focused = value.focusedSlotIndex.coerceIn(0, count - 1), fullscreen = null, quad = false)
    }

    /** [slot] fills the screen, or goes back to the grid when it already does. */
    fun toggleFullscreen(slot: Int) =
        update(fullscreen = if (value.fullscreenSlotIndex == slot) null else slot, focused = slot, quad = false)

    /** All four slots over the whole screen, or back. */
    fun toggleQuadFullscreen() =
        if (!value.isQuadFullscreen) update(count = 4, layout = "2x2", fullscreen = null, quad = true) else update(quad = false)

    companion object {
        /** Makes the navigator that the activity keeps. */
        @JvmField
        val Factory = viewModelFactory { initializer { MatchNavigator() } }

        /** A slot with nothing in it. */
        @JvmStatic
        fun emptyTile(slot: Int) = MultiViewTile(slot, null, null, null, null, false, null, null, null, null, null, null, false, null, 0x1FFFE)

        private fun copyAudio(tile: MultiViewTile, audio: Boolean) =
            MultiViewTile.copy(tile, 0, null, null, null, null, null, audio, false, null, null, null, null, null, null, false, null, 0x1FFBF)

        /** A tile for [match]: its title, sport, status, logos and event, [url] and its other feeds. */
        fun matchTile(slot: Int, match: MatchInfo, url: String?, candidates: List<SiteStreamKey>) =
            MultiViewTile(slot, null, match, match.siteId, match.network, url, false, false, match.title, match.sport.uppercase(),
                if (match.isLive) "LIVE NOW" else match.detail, "1080p", match.homeLogoUrl, match.awayLogoUrl,
                match.highlightsCount > 0, match.id, candidates)
    }
}
