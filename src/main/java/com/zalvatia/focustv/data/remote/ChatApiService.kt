package com.zalvatia.focustv.data.remote

import com.zalvatia.focustv.data.model.AdminSendMessageRequest
import com.zalvatia.focustv.data.model.AnonSessionRequest
import com.zalvatia.focustv.data.model.AnonSessionResponse
import com.zalvatia.focustv.data.model.SendMessageRequest
import com.zalvatia.focustv.data.model.SupportMessage
import com.zalvatia.focustv.data.model.UnreadCountResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path rather than the
 * host root. Viewer calls live under api/support and admin calls under api/admin/support. Every
 * method suspends, so call it from a coroutine. Results are bodies, not Response wrappers, so a
 * non-2xx reply throws HttpException instead of returning. Read endpoints take the message id as
 * an Int path segment.
 */
interface ChatApiService {

    // ── Viewer endpoints ──────────────────────────────────────────────────────

    /** Fetch the viewer's chat history */
    @GET("api/support/messages")
    suspend fun getMessages(): List<SupportMessage>

    /** Fetch the unread messages count */
    @GET("api/support/unread-count")
    suspend fun getUnreadCount(): UnreadCountResponse

    /** Send a message from the viewer */
    @POST("api/support/messages")
    suspend fun sendMessage(@Body request: SendMessageRequest): SupportMessage

    /** Mark a message as read by the viewer */
    @PUT("api/support/messages/{id}/read")
    suspend fun markAsRead(@Path("id") id: Int): Map<String, String>

    /** Register FCM token with the backend */
    @POST("api/support/fcm-token")
    suspend fun registerFcmToken(@Body request: FcmTokenRequest): Map<String, String>

    // ── Anonymous session ─────────────────────────────────────────────────────

    /**
     * Create a chat session on the backend for an anonymous viewer.
     */
    @POST("api/support/anon-session")
    suspend fun createAnonSession(@Body request: AnonSessionRequest): AnonSessionResponse

    // ── Admin endpoints ───────────────────────────────────────────────────────

    /** Fetch support messages for the admin */
    @GET("api/admin/support/messages")
    suspend fun getAdminMessages(): List<SupportMessage>

    /** Admin sends a message */
    @POST("api/admin/support/messages")
    suspend fun sendAdminMessage(@Body request: AdminSendMessageRequest): SupportMessage

    /** Admin marks a message as read */
    @PUT("api/admin/support/messages/{id}/read")
    suspend fun adminMarkAsRead(@Path("id") id: Int): Map<String, String>
}
