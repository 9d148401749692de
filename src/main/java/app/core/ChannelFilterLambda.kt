/*
 * Turns one array of combined values into a single PlayerUiState emission. It unpacks eleven
 * positional values and marks each channel as a favorite by its code. It then narrows the list by
 * category and search text, sorts it by title, and copies the incoming ui state with the results.
 * The array order must match the indices cast here.
 */
package app.core

import app.sports.MainViewModel
import app.sports.PlayerUiState
import com.zalvatia.focustv.chat.ChatUiState
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.TvPackage
import com.zalvatia.focustv.data.model.UpdateInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Combine lambda for filtering and mapping channels.
 * Handles category filtering (All/Favorites/Free/Package), favorite mapping, search filtering, and ui state emission.
 */
internal class ChannelFilterLambda(private val viewModel: MainViewModel) {

    /**
     * The casts are unchecked, so a generic list or set with the wrong element type fails only
     * when its elements are used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(
        collector: FlowCollector<PlayerUiState>,
        values: Array<*>
    ) {
        val channels = values[0] as List<Channel>
        val favCodes = values[1] as Set<String>
        val categoryParam = values[2] as String
        val token = values[3] as String
        val authorized = values[4] as Boolean
        val uiState = values[5] as PlayerUiState
        // The search query comes from the current ui state, not from a separate flow
        val queryParam = uiState.searchQuery
        val updateInfo = values[6] as UpdateInfo?
        val showNoChannel = values[7] as Boolean
        val hasLoadedOnce = values[8] as Boolean
        val packages = values[9] as List<TvPackage>
        val chatUiState = values[10] as ChatUiState

        // Each emission replaces every channel's isFavorite with membership of its code in
        // favCodes, whatever flag the channel arrived with.
        val favChannels = channels.map { channel ->
            channel.copy(isFavorite = channel.code in favCodes)
        }

        // Any category other than the three fixed names is treated as a package name. For example,
        // "Sports" keeps only channels whose packageName equals "Sports". A blank query then keeps
        // every channel left by the category filter.
        val filtered = when (categoryParam) {
            "All" -> favChannels
            "Favorites" -> favChannels.filter { it.isFavorite }
            "Free" -> favChannels.filter { it.isFree }
            else -> favChannels.filter { it.packageName == categoryParam }
        }
            .filter { ch ->
                queryParam.isBlank() || ch.title.contains(queryParam, ignoreCase = true)
            }
            .sortedBy { it.title }

        // isLoading is always false here. purchasedPackages is read from the view model at emit
        // time instead of coming from values.
        collector.emit(
            uiState.copy(
                isLoading = false,
                channels = filtered,
                favorites = favCodes,
                hasLoadedOnce = hasLoadedOnce,
                showNoChannel = showNoChannel,
                packages = packages,
                purchasedPackages = viewModel.purchasedPackages.value,
                updateInfo = updateInfo,
                searchQuery = queryParam,
                selectedCategory = categoryParam,
                token = token,
                authorized = authorized,
                chatMessages = chatUiState.messages,
                isChatConnected = chatUiState.isConnected
            )
        )
    }
}
