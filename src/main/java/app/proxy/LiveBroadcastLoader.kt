/*
 * Reads channels from the repository's store after ChannelStore.load runs on it, and either
 * returns them unchanged or builds one SiteMatch per channel. Each match gets a category chosen
 * from the channel name, a single live stream from the repository's source, and a start time
 * shared by all matches.
 */
package app.proxy

import od.d_2
import oe.r_2
import oe.z_2
import re.y_2
import app.sports3.SiteMatch
import sports.SiteStream

// Mode 0 returns the loaded channels as they are; any other mode turns them into live matches.
class LiveBroadcastLoader(val repository: LiveRepository, val mode: Int) : suspend (y_2) -> Any {

    override suspend fun invoke(scope: y_2): Any {
        val store = repository.store
        ChannelStore.load(store)
        if (mode == 0) {
            return store.channels()
        }
        val channels = store.channels()
        val matches = ArrayList<SiteMatch>()
        // Taken in seconds and read once, so every match built in one call has the same time.
        val now = System.currentTimeMillis() / 1000L
        for (channel in channels) {
            val name = channel.channelName
            val channelId = channel.channelId
            // The checks run in order and the first that holds wins, so a name that passes two of
            // them gets the earlier category; a name that passes none becomes sports.
            val category = if (r_2.X(name, "NFL", true)) "nfl" else if (r_2.X(name, "NBA", true)) "nba" else if (r_2.X(name, "MLB", true)) "mlb" else if (r_2.X(name, "NHL", true)) "nhl" else if (r_2.X(name, "Soccer", true) || r_2.X(name, "Premier", true)) "soccer" else if (r_2.X(name, "Tennis", true)) "tennis" else if (r_2.X(name, "Golf", true)) "golf" else if (r_2.X(name, "Fight", true) || r_2.X(name, "UFC", true)) "ufc" else "sports"
            val streams = d_2.v(SiteStream(name + " (Live)", channelId, repository.sourceName, "MAIN"))
            val matchId = "ntv-" + z_2.S(channelId, ":", "-")
            val code = r_2.D0(3, name).uppercase()
            matches.add(SiteMatch(matchId, category, name, "Live Broadcast", now, name, "Live Feed", code, "NTV", channel.logoUrl, streams))
        }
        return matches
    }
}
