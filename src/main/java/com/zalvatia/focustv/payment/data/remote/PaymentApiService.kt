/*
 * Describes the subscription HTTP calls as Retrofit suspend functions: listing tiers, reading the
 * user's dashboard, starting a tier checkout and opening a portal session. Each call must run
 * inside a coroutine, and its reply is decoded into the model classes.
 */
package com.zalvatia.focustv.payment.data.remote

import com.zalvatia.focustv.payment.data.model.CheckoutSessionRequest
import com.zalvatia.focustv.payment.data.model.CheckoutSessionResponse
import com.zalvatia.focustv.payment.data.model.DashboardResponse
import com.zalvatia.focustv.payment.data.model.Tier

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Every method sends the auth argument verbatim as the Authorization header, so callers add any
 * scheme prefix themselves; the portal reply is an untyped string map rather than a model class.
 */
interface PaymentApiService {

    // GET api/user/subscription/tiers
    @GET("api/user/subscription/tiers")
    suspend fun getTiers(
        @Header("Authorization") auth: String
    ): List<Tier>

    // GET api/user/subscription/dashboard
    @GET("api/user/subscription/dashboard")
    suspend fun getDashboard(
        @Header("Authorization") auth: String
    ): DashboardResponse

    // POST api/user/subscription/checkout
    @POST("api/user/subscription/checkout")
    suspend fun createTierCheckoutSession(
        @Header("Authorization") auth: String,
        @Body body: CheckoutSessionRequest
    ): CheckoutSessionResponse

    // POST api/user/subscription/portal
    @POST("api/user/subscription/portal")
    suspend fun createPortalSession(
        @Header("Authorization") auth: String
    ): Map<String, String>
}
