/*
 * Loads channels with a timeout on each try and up to three tries, runs channel setup and then EPG
 * setup on the IO dispatcher, and in every outcome requests a sync and finishes the activity.
 * Alongside it sit a scroll helper for a channel list and a coroutine that marks chat messages
 * read.
 */
package app.dalbetia

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalvatia.focustv.chat.ChatViewModel
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.tv.FocusTvDalbeTiaJobService
import com.zalvatia.focustv.tv.FocusTvSetupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Waits for the channel list (up to three attempts), runs the channel and EPG setup
 * on the IO dispatcher, then requests a sync and finishes the activity in any case.
 */
suspend fun FocusTvSetupActivity.runChannelSetup(repository: EpgRepository?) {
    try {
        var channels: List<Channel>? = null
        for (attempt in 0 until 3) {
            // A timeout throws TimeoutCancellationException, which is an Exception, so it lands in
            // the catch below and ends setup without further attempts.
            channels = if (repository != null) withTimeout(15_000L) { loadChannelsTwo(repository) } else null
            // loadChannelsTwo lets an empty list through, so emptiness is rejected here.
            if (!channels.isNullOrEmpty()) break
            Log.w("FocusTvSetupActivity", "Setup attempt $attempt: no channels yet, retrying...")
            delay(3_000)
        }
        if (channels.isNullOrEmpty()) {
            Log.w("FocusTvSetupActivity", "Setup: no channels available after retries")
            // Returning still runs the finally block, so the activity finishes with RESULT_OK even
            // without channels.
            return
        }
        withContext(Dispatchers.IO) { launchChannelSetup(channels, emptyList()) }
        withContext(Dispatchers.IO) { launchEpgSetup(channels) }
    } catch (e: Exception) {
        Log.e("FocusTvSetupActivity", "Failed channel setup sync", e)
    } finally {
        FocusTvDalbeTiaJobService.requestSync(this)
        setResult(Activity.RESULT_OK)
        finish()
    }
}

/** Scrolls so that the row above the selected channel is shown, unless scrolling is locked. */
suspend fun scrollToSelectedChannel(
    channelCount: Int,
    listState: LazyListState,
    selectedIndex: MutableState<Int>,
    scrollLocked: MutableState<Boolean>,
) {
    val index = selectedIndex.value
    if (index >= 0 && index < channelCount && !scrollLocked.value) {
        val previous = selectedIndex.value - 1
        // Index 5 scrolls to item 4, and index 0 stays at item 0.
        listState.animateScrollToItem(if (previous >= 0) previous else 0)
    }
}

fun ChatViewModel.markAllRead() {
    viewModelScope.launch {
        try {
            // Works on a snapshot of the unread messages; if a markAsRead call fails, the earlier
            // ones stay marked and unreadCount is not reset.
            val unread = _uiState.value.messages.filter { !it.read }
            unread.forEach { repository.markAsRead(it.id) }
            setState { copy(unreadCount = 0) }
            loadMessages()
        } catch (e: Exception) {
            Log.w("ChatViewModel", "Failed to mark all messages as read: ${e.message}")
        }
    }
}
