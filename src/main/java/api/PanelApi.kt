package api

import com.zalvatia.focustv.data.model.DirectvCredentialsResponse
import com.zalvatia.focustv.data.model.DirectvStreamRequest
import com.zalvatia.focustv.data.model.DirectvStreamResponse
import com.zalvatia.focustv.data.model.PanelDevice
import com.zalvatia.focustv.data.model.PanelChannelsResponse
import com.zalvatia.focustv.data.model.PanelGuideResponse
import com.zalvatia.focustv.data.model.PanelLoginRequest
import com.zalvatia.focustv.data.model.PanelLoginResponse
import com.zalvatia.focustv.data.model.PanelPackageDto
import com.zalvatia.focustv.data.model.PanelSignupRequest
import com.zalvatia.focustv.data.model.PanelSignupResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The operator panel's Android endpoints, under api/android of the base URL. Calls that take an
 * Authorization header expect the full "Bearer <token>" value; a non-2xx reply throws HttpException.
 */
interface PanelApi {
    @POST("api/android/login")
    suspend fun login(@Body request: PanelLoginRequest): PanelLoginResponse

    @POST("api/android/signup")
    suspend fun signup(@Body request: PanelSignupRequest): PanelSignupResponse

    @GET("api/android/channels")
    suspend fun getChannels(
        @Header("Authorization") authorization: String,
        @Query("provider") provider: String
    ): PanelChannelsResponse

    @GET("api/android/packages")
    suspend fun getPackages(@Header("Authorization") authorization: String): List<PanelPackageDto>

    @GET("api/android/guide")
    suspend fun getGuide(
        @Header("Authorization") authorization: String,
        @Query("limit") limit: Int,
        @Query("channel") channelCode: String
    ): PanelGuideResponse

    @GET("api/android/devices")
    suspend fun getLoggedInDevices(@Header("Authorization") authorization: String): List<PanelDevice>

    @POST("api/android/devices/{id}/disconnect")
    suspend fun disconnectDevice(@Header("Authorization") authorization: String, @Path("id") deviceId: Int)

    @DELETE("api/android/devices/{id}")
    suspend fun deleteDevice(@Header("Authorization") authorization: String, @Path("id") deviceId: Int)

    @POST("api/android/devices/reset")
    suspend fun resetDevices(@Header("Authorization") authorization: String)

    @GET("api/android/directv/credentials")
    suspend fun getDirectvCredentials(): DirectvCredentialsResponse

    @POST("api/android/directv/stream")
    suspend fun getDirectvStream(@Body request: DirectvStreamRequest): DirectvStreamResponse

    /** Asks to play a channel; paid channels carry the token. 401 without a valid one, 429 at the connection limit. */
    @POST("api/android/play")
    suspend fun requestPlay(@Header("Authorization") authorization: String?, @Body request: DirectvStreamRequest): Response<Unit>
}
