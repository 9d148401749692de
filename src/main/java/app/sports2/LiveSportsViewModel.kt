/*
 * Feeds the UI one state flow holding live scores, an error message and favorite teams. Scores
 * load once at construction and map to UI models, highlights are fetched and mapped on demand, and
 * toggling a favorite updates preferences, the state and a push topic subscription.
 */
package app.sports2

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.multiview.HighlightClip
import com.zalvatia.focustv.FocusTvApplication
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LiveSportsViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = (application as FocusTvApplication).appContainer.liveSportsRepository.value as LiveSportsRepository

    /**
     * Favorites are seeded from preferences, so they show before any scores arrive.
     */
    private val _uiState = MutableStateFlow(LiveSportsUiState(false, null, emptyList(), getApplication<Application>().getSharedPreferences("SlingAppPrefs", Context.MODE_PRIVATE).getStringSet("favorite_teams", emptySet()) ?: emptySet()))
    val uiState: StateFlow<LiveSportsUiState> = _uiState.asStateFlow()

    init {
        refreshScores()
    }

    /**
     * The old error is cleared at start; an empty result still sets a message, and a failure keeps
     * the previous events and only changes the message.
     */
    private fun refreshScores() = viewModelScope.launch {
        _uiState.update { it.copy(isRefreshing = true, error = null) }
        runCatching { repository.fetchLiveSports().events.map{it.toUi()} }
            .onSuccess { events ->
                _uiState.update { state ->
                    state.copy(events = events, isRefreshing = false, error = if (events.isEmpty()) "No sports events available right now" else null)
                }
            }
            .onFailure { error ->
                _uiState.update { state ->
                    state.copy(isRefreshing = false, error = "Couldn't refresh scores: ${error.message ?: "unknown error"}")
                }
            }
    }

    suspend fun loadHighlights(eventId: String, sport: String): List<HighlightClip> {
        // Matching ignores case, so "NBA" gives "nba"; any unlisted sport, such as "f1", is sent
        // as "nfl".
        val league = when (sport.lowercase()) {
            "nba" -> "nba"; "nfl" -> "nfl"; "mlb" -> "mlb"; "nhl" -> "nhl"
            "epl" -> "epl"; "mls" -> "mls"; "ncaaf" -> "ncaaf"; "ncaab" -> "ncaab"; "wnba" -> "wnba"
            else -> "nfl"
        }
        // Missing fields get placeholders: the id falls back to the headline, then to an empty
        // string, and a duration of 45 becomes "45s" while null or 0 becomes empty.
        return repository.fetchHighlights(eventId, league).map { clip ->
            HighlightClip(
                clip.id?.toString() ?: clip.headline ?: "",
                clip.headline ?: "Highlight",
                clip.description ?: "",
                clip.published ?: "",
                (clip.duration ?: 0).let { if (it > 0) "${it}s" else "" },
                "Top Plays",
                "PLAY",
                Color(0xFF00E5FF).value.toLong(),
                listOf(Color(0xFF1E293B), Color(0xFF0F172A)),
                clip.thumbnail,
                clip.video
            )
        }
    }

    fun toggleFavoriteTeam(teamName: String) {
        if (teamName.isBlank()) return
        val prefs = getApplication<Application>().getSharedPreferences("SlingAppPrefs", Context.MODE_PRIVATE)
        val current = prefs.getStringSet("favorite_teams", emptySet()) ?: emptySet()
        // The set from getStringSet must not be modified, so a copy is toggled and written back.
        val updated = current.toMutableSet().apply {
            if (teamName in this) remove(teamName) else add(teamName)
        }
        prefs.edit().putStringSet("favorite_teams", updated).apply()
        // apply() updates the in-memory preferences at once, so this re-read already sees the new
        // set.
        _uiState.value = _uiState.value.copy(favoriteTeams = getApplication<Application>().getSharedPreferences("SlingAppPrefs", Context.MODE_PRIVATE).getStringSet("favorite_teams", emptySet()) ?: emptySet())

        // Subscribe to or unsubscribe from the team's FCM topic for push notifications
        val sanitized = teamName.lowercase().replace("\\s+".toRegex(), "_")
        // For example, "New York Jets" becomes "team_new_york_jets".
        val topic = "team_$sanitized"
        try {
            // Uses the set from before the toggle, so a team that was a favorite is unsubscribed.
            if (teamName in current) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            } else {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            }
        } catch (_: Exception) {}
    }
}
