package com.zalvatia.focustv.data

import api.PanelApi
import com.zalvatia.focustv.data.local.TokenManager
import com.zalvatia.focustv.data.model.LoginRequest
import com.zalvatia.focustv.data.model.PanelLoginRequest

/** The saved tokens together with the panel API, for the sign-up and sign-in screens. */
class LocalRepository(val tokenManager: TokenManager, val panelApi: PanelApi) {

    /** Signs in with the panel and keeps its token as the user token; a refusal throws. */
    suspend fun login(request: LoginRequest) {
        val token = panelApi.login(PanelLoginRequest(request.email, request.password)).token
        if (token.isNullOrBlank()) throw IllegalStateException("Login failed: no token received")
        tokenManager.saveToken(token)
    }
}
