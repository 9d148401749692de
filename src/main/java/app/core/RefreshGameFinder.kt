package app.core

import android.util.Log
import app.chat.getLeagues
import app.sports.GameFinderUiState
import app.sports.GameFinderViewModel
import java.util.concurrent.CancellationException

/**
 * Loads the game finder's leagues into the view model's state (isLoading while it runs); a league
 * already selected gets its matches again.
 */
suspend fun refreshGameFinder(vm: GameFinderViewModel) {
    val state = vm.stateFlow
    state.value = GameFinderUiState.copy(state.value, null, null, null, true, false, null, null, null, 0b11010111)
    try {
        val leagues = vm.repository.getLeagues()
        Log.d("GameFinderVM", "[refresh] leagues=${leagues.size}")
        state.value = GameFinderUiState.copy(state.value, leagues, null, null, false, false, null, null, null, 0b11010110)
        state.value.selectedLeague?.let { vm.selectLeague(it.leagueId) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        state.value = GameFinderUiState.copy(state.value, null, null, null, false, false, "Couldn't load leagues: ${e.message}", null, null, 0b11010111)
    }
}
