package com.zalvatia.focustv.ui.screens

import androidx.compose.runtime.Composable
import java.util.Locale

/**
 * Item content for the sport submenu row: one chip per sport, with the league
 * logo URL when the sport is one of the known [sportKeys].
 */
class SportSubmenuRowItems(
    private val sports: List<String>,
    private val selectedSport: String,
    private val onSelected: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: kotlin.Int) {
        val sport = sports[index]
        val selected = sport == selectedSport
        // Lowercasing with Locale.ROOT keeps the match against sportKeys independent of the device
        // language, e.g. "NBA" becomes "nba".
        val sportKey = sport.lowercase(Locale.ROOT)
        // Sports not in sportKeys get a null logo URL.
        val logoUrl = if (sportKey in sportKeys) "https://a.espncdn.com/i/teamlogos/leagues/500/$sportKey.png" else null
        return renderSportChip(sport, selected, { onSelected(sport) }, logoUrl)
    }
}
