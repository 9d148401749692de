package app.sports

import kotlinx.coroutines.CoroutineScope

/** One fetch from a site's provider: kind 2 its channels (fetchMatches), kind 3 its matches (fetchStreams). */
class SiteLoadBlock(private val site: SportsSite, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A site without a provider yields an empty list for either kind.
        val provider = site.provider ?: return emptyList<Any?>()
        // Any kind other than 2 fetches matches.
        return if (kind == 2) provider.fetchMatches() else provider.fetchStreams()
    }
}
