package app.sports

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * Background preload of one site that is not selected: its channels and matches go into the
 * view model's per-site caches, so selecting the site later shows them at once.
 */
class ListOwner(private val viewModel: SportsSitesViewModel, private val site: SportsSite) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A channel timeout is a CancellationException, so it is logged as CANCELLED below and
            // nothing is cached.
            val channels = withTimeout(30000L, SiteLoadBlock(site, 2)) as List<*>
            // runCatching turns any failure, a timeout included, into an empty match list.
            val matches = runCatching { withTimeout(15000L, SiteLoadBlock(site, 3)) as List<*> }.getOrDefault(emptyList<Any?>())
            if (channels.isNotEmpty()) {
                viewModel.channelsBySite[site.id] = channels
            }
            if (matches.isNotEmpty()) {
                viewModel.matchesBySite[site.id] = matches
            }
            Log.d("SportsSitesVM", "[preloadAllSites] siteId=${site.id} channels=${channels.size} matches=${matches.size}")
        } catch (e: CancellationException) {
            Log.d("SportsSitesVM", "[preloadAllSites] siteId=${site.id} CANCELLED")
        } catch (e: Exception) {
            Log.w("SportsSitesVM", "[preloadAllSites] siteId=${site.id} FAILED: ${e.message}")
        }
    }
}
