package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.ColorPalette
import app.player.League
import app.player.Match
import app.player.Offer
import app.sports.GameFinderViewModel
import app.ui.callbacks.StreamSelectionCollector
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * The game finder: Sling's leagues as chips (the first one selected), the selected league's
 * matches of the day, and each match's channel offers; an offer chosen goes to [onOfferSelected].
 */
@Composable
fun GameFinderScreen(viewModel: GameFinderViewModel, onOfferSelected: (Offer) -> Unit, onBack: () -> Unit = {}) {
    val state by viewModel.uiState.collectAsState()
    val leagues = viewModel.leagueItems
    // With no league selected the id is empty and no chip shows as selected.
    val selectedId = state.selectedLeague?.leagueId ?: ""
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(leagues, block = StreamSelectionCollector(leagues, selectedId, viewModel::selectLeague, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize().background(ColorPalette.colorPrimary).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            channelsIconContent()
            Spacer(Modifier.width(8.dp))
            gameFinderTitleContent()
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onBack) { Text("Back", color = ColorPalette.colorError) }
        }
        // The same list serves as all leagues and visible ones, so every league gets a chip.
        LeagueFilterRow(leagues, leagues, selectedId, viewModel::selectLeague)
        val matches = viewModel.matchItems
        // Order matters: loading hides any error, the league error wins over the matches error,
        // and the empty text shows only with no error.
        when {
            state.isLoading || state.isMatchesLoading -> CircularProgressIndicator(color = ColorPalette.colorSurface)
            state.error != null -> Text(state.error!!, color = ColorPalette.colorBackground)
            state.matchesError != null -> Text(state.matchesError!!, color = ColorPalette.colorBackground)
            matches.isEmpty() -> EmptyMatchState()
            else -> LazyVerticalGrid(GridCells.Adaptive(320.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Match ids must be unique within the grid, or it throws.
                items(matches, key = { it.matchId }) { GameFinderMatchCard(it, onOfferSelected) }
            }
        }
    }
}

/** The league chips; a chip gives its league id to [onLeagueSelected]. */
@Composable
fun LeagueFilterRow(leagues: List<League>, visibleLeagues: List<League>, selectedLeagueId: String, onLeagueSelected: (String) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // League ids must be unique within the row, or it throws.
        items(visibleLeagues, key = { it.leagueId }) { league ->
            renderSportChip(league.name, league.leagueId == selectedLeagueId, { onLeagueSelected(league.leagueId) }, league.images?.logo?.url)
        }
    }
}

/** No match of the selected league today. */
@Composable
fun EmptyMatchState() {
    Text("No games scheduled today for this league", color = ColorPalette.colorMuted, fontSize = 14.sp)
}

/** A match of the day: the teams, the start time or LIVE, and its channel offers. */
@Composable
internal fun GameFinderMatchCard(match: Match, onOfferSelected: (Offer) -> Unit) {
    Card(colors = CardDefaults.cardColors(containerColor = ColorPalette.colorSecondary), modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TeamLogo(match.awayTeam.images.teamLogo?.url, 28)
                Spacer(Modifier.width(6.dp))
                TeamLogo(match.homeTeam.images.teamLogo?.url, 28)
                Spacer(Modifier.width(10.dp))
                Text("${match.awayTeam.teamFullName} at ${match.homeTeam.teamFullName}", color = ColorPalette.colorError,
                    fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // startTimeUtc is in epoch seconds and shows in the device's zone: 3600 shows
                // "1:00 AM" on a device set to UTC.
                if (match.isLive) LiveBadge() else Text(
                    DateTimeFormatter.ofPattern("h:mm a").withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(match.startTimeUtc)),
                    color = ColorPalette.colorMuted, fontSize = 12.sp)
            }
            // A match with no offers shows this note and no channel cards.
            if (match.offers.isEmpty()) Text("No channel carries this game", color = ColorPalette.colorMuted, fontSize = 12.sp)
            // Offers are drawn in a plain loop inside the card, not lazily.
            match.offers.forEach { offer -> GameOfferChannelCard(offer) { onOfferSelected(offer) } }
        }
    }
}

/** A channel that carries a game. */
@Composable
fun GameOfferChannelCard(offer: Offer, onClick: () -> Unit) {
    Card(onClick = onClick, colors = CardDefaults.cardColors(containerColor = ColorPalette.colorAccent), modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            TeamLogo(offer.channelImage?.url, 28)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                // With no call sign the title shows in both lines.
                Text(offer.channelCallSign ?: offer.title, color = ColorPalette.colorError, fontWeight = FontWeight.Bold)
                Text(offer.title, color = ColorPalette.colorMuted, fontSize = 12.sp, maxLines = 1)
            }
            if (offer.isLive) LiveBadge()
        }
    }
}
