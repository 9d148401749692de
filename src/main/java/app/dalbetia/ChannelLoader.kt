/*
 * Suspends until the repository's channels flow emits an acceptable list, then returns that first
 * emission.
 */
package app.dalbetia

import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.data.model.Channel
import kotlinx.coroutines.flow.first

suspend fun loadChannelsOne(dataStore: EpgRepository): List<Channel>? {
    val channels = dataStore.channels
    // Null and empty emissions are both skipped.
    return channels.first { !it.isNullOrEmpty() }
}
suspend fun loadChannelsTwo(dataStore: EpgRepository): List<Channel>? {
    val channels = dataStore.channels
    // Only null is skipped, so an empty list is returned.
    return channels.first { it != null }
}
