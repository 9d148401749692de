/*
 * Adds a Bearer Authorization header to each OkHttp request, using the user token if TokenManager
 * has one, otherwise the admin token; if neither is present, the request passes through unchanged.
 */
package com.zalvatia.focustv.data.remote

import android.util.Log

import com.zalvatia.focustv.data.local.TokenManager

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenManager: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Prefer the user token, fall back to the admin token
        val token = tokenManager.getUserToken() ?: tokenManager.getAdminToken()

        Log.d("AuthInterceptor", "Token present: ${token != null}, isBlank: ${token?.isBlank()}")

        // A blank token counts the same as null, so the original request is forwarded without any
        // Authorization header.
        val request = if (!token.isNullOrBlank()) {
            Log.d("AuthInterceptor", "Adding Authorization header for request to ${chain.request().url}")
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        } else {
            Log.w("AuthInterceptor", "No token available, sending request without Authorization header")
            chain.request()
        }
        
        // Hands the request, rewritten or not, to the rest of the chain and returns its response
        // as is.
        return chain.proceed(request)
    }
}
