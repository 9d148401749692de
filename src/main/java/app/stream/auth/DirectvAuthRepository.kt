/*
 * Signs in and loads the programme guide through a Retrofit service. login runs three
 * authentication stages, editing each stage's JSON response in place and posting it back as the
 * next request; it finishes only if the last response has a tokenId. exchangeToken trades an auth
 * code and verifier for tokens and writes them to the token store. loadGuide fetches the channel
 * list, calls fetchSchedule for each batch of channels, and folds the results into GuideData.
 */
package app.stream.auth

import android.util.Base64
import android.util.Log
import com.zalvatia.focustv.feature.stream.data.remote.DirectvApiService
import com.zalvatia.focustv.feature.stream.domain.model.ApiResponseException
import com.zalvatia.focustv.feature.stream.domain.model.AuthenticationException
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import guide.GuideData
import guide.GuideProgram
import guide.GuideSchedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.dto.ScheduleResponseDto
import media.dto.TokenResponseDto
import okhttp3.OkHttpClient
import retrofit2.Response
import settings.SettingsProvider
import store.TokenDataStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID

class DirectvAuthRepository(
    private val api: DirectvApiService,
    private val httpClient: OkHttpClient,
    private val tokenStore: TokenDataStore,
    private val settings: SettingsProvider,
) {
    /**
     * Generated once per instance, so every token exchange from one repository reports the same
     * deviceClassID.
     */
    val deviceId = UUID.randomUUID().toString()

    /**
     * The stages must run in order: the S1 response carries the name callback, the S2 response
     * carries the password callback, and only an S3 response with a tokenId counts as signed in.
     * Any failed stage throws AuthenticationException, and nothing is stored here.
     */
    suspend fun login(username: String, password: String) {
        val authS1Response = api.authenticateS1(JsonObject())
        requireSuccess(authS1Response, "Auth S1 failed: ")

        val callbackS1 = callbackObject(
            body = authS1Response.body(),
            errorMessage = "Auth S1 failed: Empty response.",
        )

        Log.d("Auth", "Received initial callback: $callbackS1")

        // Edits the S1 JSON in place, so that same object becomes the S2 request body.
        setCallbackInputValue(callbackS1, "NameCallback", username)

        val authS2Response = api.authenticateS2(callbackS1)
        requireSuccess(authS2Response, "Auth S2 failed: ")

        val callbackS2 = callbackObject(
            body = authS2Response.body(),
            errorMessage = "Auth S2 failed: Empty response.",
        )

        setCallbackInputValue(callbackS2, "PasswordCallback", password)

        val authS3Response = api.authenticateS3(callbackS2)
        requireSuccess(authS3Response, "Auth S3 failed: ")

        val callbackS3 = callbackObject(
            body = authS3Response.body(),
            errorMessage = "Auth S3 failed: Empty response.",
        )
        // A successful HTTP status is not enough; without a tokenId the credentials are treated as
        // rejected.
        if (!callbackS3.has("tokenId")) {
            throw AuthenticationException(
                message = "Auth S3 failed: 'tokenId' missing, likely invalid credentials.",
            )
        }
    }

    /**
     * Retrofit leaves body() null on an unsuccessful response, so an HTTP error ends in the same
     * empty-response exception.
     */
    suspend fun exchangeToken(authCode: String, codeVerifier: String): TokenResponseDto {
        val formFields = mapOf(
            "clientID" to "UNIFIED_DTV_WEB",
            "deviceClassID" to deviceId,
            "clientMake" to "Postman",
            "clientModel" to "Desktop",
            "authCode" to authCode,
            "codeVerifier" to codeVerifier,
            "returnURL" to "https://stream.directv.com/auth-return",
        )

        val getFields = listOf("DEVICEID", "AUTHGROUPS", "ACTIVATIONTOKEN")
        val tokenResponse = api.exchangeToken("UNIFIED_DTV_WEB", formFields, getFields)
        val tokens = tokenResponse.body() ?: throw AuthenticationException(
            message = "Token exchange failed: Response was empty.",
        )
        // The session the licence requests sign with, kept as the token refresh keeps it.
        tokenStore.save(tokens.accessToken, tokens.refreshToken, tokens.valuePairs?.activationToken?.let(::hexToBase64), tokens.valuePairs?.accountToken)
        return tokens
    }

    suspend fun fetchSchedule(
        channelIds: String,
        fromTime: Long,
        toTime: Long,
    ): Response<ScheduleResponseDto> {
        // Sent unchanged on every schedule request, whatever the channels or time window.
        val deviceInfo = "dmaID:556_0,billingDmaID:556,regionID:RegC+Richmond+VA_MASN+OTT+SPOT_CSN+Mid+Atlantic+Spot+SPOT_BTN4OF_OV+Richmond-Petersburg+VA+556_BG10O2H_BTN3OF_BTN2OF_BGTN4HD_BGTN3HD_BIG10HD_OV2+RegC+Richmond+VA_WAS+Nationals+sb+RSN+V2+SPOT_MLB+WAS+Nationals+OTT+SPOT_OV+Telemundo+East+Incremental+20123+SPOT_OV+Richmond+VA+DMA+556_OV+MeTV+Allowed+SPOT,zipCode:23005,countyCode:085,stateNumber:51,stateAbbr:VA,usrLocAndBillLocAreSame:true,bRegionID:RegC+Richmond+VA_MASN+OTT+SPOT_CSN+Mid+Atlantic+Spot+SPOT_BTN4OF_OV+Richmond-Petersburg+VA+556_BG10O2H_BTN3OF_BTN2OF_BGTN4HD_BGTN3HD_BIG10HD_OV2+RegC+Richmond+VA_WAS+Nationals+sb+RSN+V2+SPOT_MLB+WAS+Nationals+OTT+SPOT_OV+Telemundo+East+Incremental+20123+SPOT_OV+Richmond+VA+DMA+556_OV+MeTV+Allowed+SPOT,isFFP:false,deviceProximity:OOH"
        val imageSpec = "ISF:2.0#bg-fplayer,1024,576#iconic,32,18"
        return api.getSchedule(
            channelIds = channelIds,
            fromTime = fromTime,
            toTime = toTime,
            deviceInfo = deviceInfo,
            imageSpec = imageSpec,
        )
    }

    /**
     * Throws only when there are no channels. A batch whose call fails or has no body adds
     * nothing, so the guide can be partial or empty.
     */
    suspend fun loadGuide(fromTime: Long, toTime: Long): GuideData {
        val channels = withContext(Dispatchers.IO) { api.getGuideChannels() }
        if (channels.isEmpty()) {
            throw ApiResponseException("Guide channels response was empty or malformed.")
        }

        val channelById = channels.associateBy { it.channelId }
        // A schedule may name its channel by ccId instead of channelId. Channels without a ccId
        // are left out, and a repeated ccId keeps the last channel.
        val channelByCallSign = channels.mapNotNull { channel ->
            channel.ccId?.let { callSign -> callSign to channel }
        }.toMap()

        // Schedules are requested in batches of 15 channels.
        val schedules = channels.chunked(15).flatMap { batch ->
            val channelIds = batch.joinToString(",") { it.channelId }
            // For example, 40 channels become batches of 15, 15 and 10, fetched one after another.
            val response = withContext(Dispatchers.IO) {
                fetchSchedule(
                    channelIds = channelIds,
                    fromTime = fromTime,
                    toTime = toTime,
                )
            }
            response.body()?.contents.orEmpty().mapNotNull { schedule ->
                val channelKey = schedule.channelId ?: return@mapNotNull null
                // The channelId lookup is tried first; the call-sign map is used only when no
                // channel has that ID. Schedules that match neither are dropped.
                val channel = channelById[channelKey] ?: channelByCallSign[channelKey] ?: return@mapNotNull null
                val programs = schedule.contents.orEmpty().mapNotNull { content ->
                    val start = content.startTime ?: return@mapNotNull null
                    val stop = content.endTime ?: return@mapNotNull null
                    val nestedProgram = content.program
                    // The title falls back from the nested program to the entry's title, then its
                    // name. The description prefers short text over long, nested before flat.
                    GuideProgram(
                        start,
                        stop,
                        nestedProgram?.title ?: content.title ?: content.name,
                        nestedProgram?.episodeTitle ?: content.episodeTitle,
                        nestedProgram?.shortDescription
                            ?: content.shortDescription
                            ?: nestedProgram?.longDescription
                            ?: content.longDescription,
                        null, null, null,
                        content.posterUrl,
                        content.backdropUrl,
                        content.name, false,
                    )
                }
                // Channels with no usable programs are left out of the guide.
                if (programs.isEmpty()) {
                    null
                } else {
                    GuideSchedule(channel, programs)
                }
            }
        }

        return GuideData(
            schedules,
            fromTime,
            toTime,
        )
    }

    /**
     * Reading the error body into the message consumes it.
     */
    private fun requireSuccess(response: Response<*>, errorPrefix: String) {
        if (!response.isSuccessful) {
            throw AuthenticationException(
                errorPrefix + response.message() + " " + response.errorBody()?.string(),
            )
        }
    }

    /**
     * A null body throws the given message; a body that is JSON but not an object fails inside
     * asJsonObject instead.
     */
    private fun callbackObject(body: JsonElement?, errorMessage: String): JsonObject {
        return body
            ?.asJsonObject
            ?: throw AuthenticationException(errorMessage)
    }

    /**
     * Writes the value into the first input entry of the first callback whose type matches,
     * editing payload in place. The payload must hold a callbacks array of objects, each with a
     * type string.
     */
    private fun setCallbackInputValue(payload: JsonObject, callbackType: String, value: String) {
        val callback = payload.getAsJsonArray("callbacks")!!.firstOrNull { element ->
            element.asJsonObject["type"].asString == callbackType
        } ?: throw AuthenticationException("Could not find '$callbackType' in auth payload.")

        callback.asJsonObject.getAsJsonArray("input")
            .get(0)
            .asJsonObject
            .addProperty("value", value)
    }

    /**
     * 32 random bytes give a 43-character URL-safe verifier with no padding. The challenge is the
     * SHA-256 of the verifier's UTF-8 text, encoded the same way, and is also 43 characters.
     */
    private fun generatePkce(): PkceCodes {
        val randomBytes = ByteArray(32)
        SecureRandom().nextBytes(randomBytes)
        val codeVerifier = Base64.encodeToString(
            randomBytes,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )

        val digest = MessageDigest.getInstance("SHA-256")

        val codeChallenge = Base64.encodeToString(
            digest.digest(codeVerifier.toByteArray(Charsets.UTF_8)),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
        return PkceCodes(codeVerifier = codeVerifier, codeChallenge = codeChallenge)
    }

    /**
     * Reads two hex digits per byte: "0aff" gives bytes 0x0A and 0xFF and returns "Cv8=". A
     * non-hex pair throws NumberFormatException.
     */
    private fun hexToBase64(hex: String): String {
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
