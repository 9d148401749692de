package app.core

import android.util.Log
import app.sports.SportsSitesUiState
import app.sports.SportsSitesViewModel
import app.sports3.EspnSportsProvider
import app.sports3.MatchResolver
import app.sports3.SiteProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * SportsSitesViewModel.loadAggregatedMatches: the matches of every provider, merged by
 * MatchResolver and completed from ESPN's scoreboards (EspnSportsProvider.enrichMatch), become the
 * ui state's aggregatedMatches.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTask(private val viewModel: SportsSitesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.mutableState as MutableStateFlow<SportsSitesUiState>
        try {
            val matches = withContext(Dispatchers.IO) {
                MatchResolver.resolveStreams(viewModel.providers as List<SiteProvider>, viewModel.matchesBySite).map { EspnSportsProvider.enrichMatch(it) }
            }
            Log.d("SportsSitesVM", "[loadAggregatedMatches] DONE matches=${matches.size}")
            flow.update { SportsSitesUiState.copy(it, null, null, null, null, matches, false, null, 0b1101111) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("SportsSitesVM", "[loadAggregatedMatches] FAILED: ${e.message}", e)
        }
    }
}
