package app.sports

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.core.ChannelFilterLambda
import app.update.Available
import app.update.UpdateManager
import com.zalvatia.focustv.FocusTvApplication
import com.zalvatia.focustv.data.PreferenceKeys
import com.zalvatia.focustv.data.PreferencesDataStoreKt.getDataStore
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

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
        val updates = viewModel.getApplication<FocusTvApplication>().appContainer.panelUpdateManager.value as UpdateManager
        val uiSlices = arrayOf(
            viewModel.channelRepository.channels,
            viewModel.channelRepository.favorites,
            viewModel.channelRepository.selectedCategory,
            viewModel.loggingIn.map { viewModel.repository.tokenManager.getUserToken().orEmpty() },
            viewModel.loggingIn,
            viewModel.uiState,
            updates.state.map { (it as? Available)?.updateInfo },
            viewModel.isRetrying,
            viewModel.channelRepository.loadedFromPanel,
            viewModel.loadedChannels,
            viewModel.chatViewModel.uiState
        )

        // Nothing is emitted until every slice has emitted once, and collect suspends here while
        // the flows stay active. The lambda copies the ui state at position 5; it is read afresh at
        // collect time, so a state set at the same moment as a chat, channel, favourite or category
        // change (a closed notification centre) is not written back over with the one before it.
        combine(*uiSlices) { values -> values }
            .collect { values -> ChannelFilterLambda(viewModel)({ viewModel.uiState.value = it }, values.also { it[5] = viewModel.uiState.value }) }
    }

    suspend fun applyForceRefresh(forceRefresh: Boolean) {
        // The body of PlaybackSideEffectLambda kind 0, whose class mixes in player bodies
        (getDataStore(viewModel.channelRepository.context) as DataStore<Preferences>)
            .edit { it[PreferenceKeys.pipEnabledKey] = forceRefresh }
    }
}
