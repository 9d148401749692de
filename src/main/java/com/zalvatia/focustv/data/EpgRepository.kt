package com.zalvatia.focustv.data

import android.content.Context
import com.zalvatia.focustv.data.local.TokenManager
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import state.ApplicationState

/**
 * The channel and programme-guide store the screens and the TV input service read. It holds what
 * its jobs share: the app context, the app-wide scope and state, the saved tokens and the signed
 * HTTP client.
 */
class EpgRepository(
    val context: Context,
    val scope: CoroutineScope,
    val applicationState: ApplicationState,
    val preferences: TokenManager,
    val httpClient: OkHttpClient
)
