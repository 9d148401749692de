package com.zalvatia.focustv.data

import api.PanelApi
import com.zalvatia.focustv.data.local.TokenManager

/** The saved tokens together with the panel API, for the sign-up and sign-in screens. */
class LocalRepository(val tokenManager: TokenManager, val panelApi: PanelApi)
