package app.sports

import android.util.Log
import app.sports3.SiteChannel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeout

/**
 * SportsSitesViewModel.selectSite's foreground load of one site: its channels (30 s) and matches
 * (15 s) into the per-site caches and, while the site is still selected, into the ui state.
 */
@Suppress("UNCHECKED_CAST")
class SiteChannelsLoad(
    private val viewModel: SportsSitesViewModel,
    private val siteId: String,
    private val site: SportsSite
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The copy below needs the concrete state type, hence the cast.
        val flow = viewModel.mutableState as MutableStateFlow<SportsSitesUiState>
        // The timeout catch must stay before the CancellationException catch. A timeout is itself
        // a CancellationException and would otherwise be logged as a plain cancel with no error
        // shown.
        try {
            // The channels get 30 s; a timeout here skips the match fetch entirely.
            val channels = withTimeout(30000L, SiteLoadBlock(site, 2)) as List<SiteChannel>
            // Matches are optional: any failure here falls back to an empty list.
            val matches = runCatching {
                withTimeout(15000L, SiteLoadBlock(site, 3)) as List<*>
            }.getOrDefault(emptyList<Any?>())
            // An empty result keeps whatever list is already cached for the site rather than
            // clearing it.
            if (channels.isNotEmpty()) {
                viewModel.channelsBySite[siteId] = channels
            }
            if (matches.isNotEmpty()) {
                viewModel.matchesBySite[siteId] = matches
            }
            val sample = channels.firstOrNull()
            // For the log only: "id|name" of the first channel, or NONE when there are no
            // channels.
            val sampleKey = if (sample != null) "${sample.channelId}|${sample.channelName}" else "NONE"
            Log.d("FocuTV-Sites", "loadChannels OK site=${site.id} channelCount=${channels.size} matchCount=${matches.size} sample=$sampleKey")
            Log.d("SportsSitesVM", "[selectSite] siteId=$siteId loaded channels=${channels.size} matches=${matches.size}")
            // A late result for a site that is no longer selected must not overwrite the current
            // selection's state.
            if (flow.value.selectedSiteId == siteId) {
                flow.value = SportsSitesUiState.copy(flow.value, null, null, channels, matches, null, false, null, 0b1010011)
            }
        } catch (e: TimeoutCancellationException) {
            Log.w("FocuTV-Sites", "loadChannels timed out for site=${site.id}")
            Log.w("SportsSitesVM", "[selectSite] siteId=$siteId TIMEOUT", e)
            // The error only appears when nothing is cached for this site, so cached channels stay
            // usable.
            if (flow.value.selectedSiteId == siteId && viewModel.channelsBySite[siteId] == null) {
                flow.value = SportsSitesUiState.copy(flow.value, null, null, null, null, null, false,
                    "Timed out loading channels \u2014 check network connection to the site", 0b0011111)
            }
        } catch (e: CancellationException) {
            // A cancel from outside changes no state and shows no error.
            Log.d("FocuTV-Sites", "loadChannels cancelled for site=${site.id}")
            Log.d("SportsSitesVM", "[selectSite] siteId=$siteId CANCELLED")
        } catch (e: Exception) {
            // localizedMessage may be null, hence the generic text.
            val failureMessage = e.localizedMessage ?: "Failed to load channels"
            Log.e("FocuTV-Sites", "loadChannels failed for site=${site.id}: $failureMessage", e)
            Log.e("SportsSitesVM", "[selectSite] siteId=$siteId FAILED: $failureMessage", e)
            // The same rule as the timeout: the error is shown only for the selected site with
            // nothing cached.
            if (flow.value.selectedSiteId == siteId && viewModel.channelsBySite[siteId] == null) {
                flow.value = SportsSitesUiState.copy(flow.value, null, null, null, null, null, false, failureMessage, 0b0011111)
            }
        }
    }
}
