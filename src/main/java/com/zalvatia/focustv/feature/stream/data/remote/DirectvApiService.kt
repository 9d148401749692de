package com.zalvatia.focustv.feature.stream.data.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import guide.GuideChannel
import media.dto.LicenseRequestDto
import media.dto.LicenseResponseDto
import media.dto.ScheduleResponseDto
import media.dto.TokenResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * DirecTV endpoints under the cld base URL. The three sign-in steps post the callback payload of
 * the step before to the same authenticate call. Paths are relative to the base URL.
 */
interface DirectvApiService {

    @POST("auth/json/authenticate")
    suspend fun authenticateS1(@Body body: JsonObject): Response<JsonElement>

    @POST("auth/json/authenticate")
    suspend fun authenticateS2(@Body body: JsonObject): Response<JsonElement>

    @POST("auth/json/authenticate")
    suspend fun authenticateS3(@Body body: JsonObject): Response<JsonElement>

    @FormUrlEncoded
    @POST("auth/token")
    suspend fun exchangeToken(
        @Query("clientID") clientId: String,
        @FieldMap fields: Map<String, String>,
        @Query("get") getFields: List<String>,
    ): Response<TokenResponseDto>

    @GET("discovery/edge/schedule/v1/service/schedule")
    suspend fun getSchedule(
        @Query("channelIds") channelIds: String,
        @Query("startTime") fromTime: Long,
        @Query("endTime") toTime: Long,
        @Query("deviceInfo") deviceInfo: String,
        @Query("imageSpec") imageSpec: String,
    ): Response<ScheduleResponseDto>

    @GET("discovery/edge/schedule/v1/service/channels")
    suspend fun getGuideChannels(): List<GuideChannel>

    /** The Widevine licence for a challenge; requestId goes out as X-Request-ID. */
    @POST("drm/license")
    suspend fun getLicense(
        @Header("Authorization") authorization: String,
        @Header("X-Request-ID") requestId: String,
        @Body body: LicenseRequestDto,
    ): Response<LicenseResponseDto>
}
