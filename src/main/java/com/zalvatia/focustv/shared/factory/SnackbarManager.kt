package com.zalvatia.focustv.shared.factory

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Messages for ThemedSnackbarFactory, shown one at a time in the order they came. */
object SnackbarManager {
    private val queue = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val messages: SharedFlow<String> = queue.asSharedFlow()

    fun showMessage(message: String) {
        queue.tryEmit(message)
    }
}
