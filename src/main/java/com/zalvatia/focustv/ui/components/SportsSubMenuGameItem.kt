/*
 * Adapts a lazy grid's item callback to one game card. The index picks a match, a debug line
 * describing it is logged, and the match goes to NativeLiveGameCardSection. The sports list,
 * selection callbacks, loading flag, view model and navigator are passed on unchanged.
 */
package com.zalvatia.focustv.ui.components

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.callbacks.StateSetter
import app.ui.multiview.MatchInfo
import app.ui.multiview.MatchNavigator
import app.sports2.LiveSportsViewModel

/**
 * Lazy grid item for the game cards in the sports sub-menu. Logs each
 * rendered card and delegates to [NativeLiveGameCardSection].
 *
 * @param matches The games to display
 * @param onSelectMatch Callback handed on to the card
 */
internal class SportsSubMenuGameItem(
    private val matches: List<MatchInfo>,
    private val sports: List<String>,
    private val onSelectSport: (String) -> Unit,
    private val onSelectSite: (String) -> Unit,
    private val onSelectChannel: (String) -> Unit,
    private val onSelectMatch: (String) -> Unit,
    private val isLoading: Boolean,
    private val viewModel: LiveSportsViewModel,
    private val navigator: MatchNavigator,
    private val state: MutableState<*>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyGridItemScope, index: Int) {
        val game = matches[index]
        // Runs on every composition of this item, so recomposition or scrolling the card back into
        // view logs the same card again.
        Log.d(
            "GameFinderUI",
            "[SportsSubMenu] Rendering gameCard id=${game.id} sport=${game.sport} title=${game.title} isLive=${game.isLive}"
        )
        // onSelectGame is a StateSetter over the shared state, remembered without keys. The first
        // instance therefore stays for as long as this item remains in the composition, even if
        // the state passed in later changes.
        NativeLiveGameCardSection(
            match = game,
            sports = sports,
            onSelectSport = onSelectSport,
            onSelectSite = onSelectSite,
            onSelectChannel = onSelectChannel,
            onSelectMatch = onSelectMatch,
            onSelectGame = remember { StateSetter(state, 0) },
            isLoading = isLoading,
            viewModel = viewModel,
            navigator = navigator
        )
    }
}
