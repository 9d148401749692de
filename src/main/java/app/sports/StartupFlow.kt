package app.sports

import androidx.datastore.preferences.core.edit
import app.core.ChannelFilterLambda
import com.zalvatia.focustv.data.PlaybackSideEffectLambda
import com.zalvatia.focustv.data.getDataStore2
import kotlinx.coroutines.flow.combine

class StartupFlow(private val viewModel: MainViewModel) {

    suspend fun start() {
        val hasToken = viewModel.panelApi.hasToken()
        viewModel.loggingIn.value = hasToken
        // A stored token means login starts as in progress; without one, the retry flag is raised
        // and login loading is cleared.
        if (hasToken) {
            viewModel.isRetrying.value = false
        } else {
            viewModel.isRetrying.value = true
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoginLoading = false
            )
        }

        viewModel.loadInitialChannels(3, 1000L)

        // The combine transform receives these values as one array in this order, so reordering
        // the slices changes what it reads at each position.
        val uiSlices = arrayOf(
            viewModel.channelRepository.channels,
            viewModel.channelRepository.categories,
            viewModel.channelRepository.favorites,
            viewModel.channelRepository.epgPrograms,
            viewModel.channelRepository.recentChannels,
            viewModel.uiState,
            viewModel.channelRepository.selectedCategory,
            viewModel.channelRepository.searchQuery,
            viewModel.loggingIn,
            viewModel.loadedChannels,
            viewModel.sportsViewModel.getUiState()
        )

        // Nothing is emitted until every slice has emitted once, and collect suspends here while
        // the flows stay active.
        combine(*uiSlices, transform = ChannelFilterLambda(viewModel))
            .collect(GameFinderCollector(viewModel))
    }

    suspend fun applyForceRefresh(forceRefresh: Boolean) {
        getDataStore2(viewModel.channelRepository.context)
            .edit(PlaybackSideEffectLambda(forceRefresh))
    }
}
