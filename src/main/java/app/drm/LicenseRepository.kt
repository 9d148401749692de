package app.drm

import android.util.Base64
import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallback
import com.zalvatia.focustv.feature.stream.data.remote.DirectvApiService
import com.zalvatia.focustv.feature.stream.domain.model.DrmException
import com.zalvatia.focustv.feature.stream.domain.model.IdentityCookieExpiredException
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import media.dto.LicenseRequestDto
import store.TokenDataStore

/** DirecTV licences for DRM-protected streams, asked of the DirecTV API for this device. */
class LicenseRepository(
    val sessionStore: TokenDataStore,
    val api: DirectvApiService,
    val deviceId: String,
) {
    /**
     * The licence for a DRM challenge: signed with the stored DirecTV session's access token,
     * refused sign-ins (401/403 or an expiry marker) throw IdentityCookieExpiredException, other
     * failures DrmException.
     */
    suspend fun fetchLicense(challengeBytes: ByteArray, contentId: String, identityCookie: String, authToken: String): ByteArray {
        val repository = this
        val session = repository.sessionStore.sessionFlow.first()
        // NO_WRAP keeps the encoded challenge on one line, with no line breaks inside the request
        // field.
        val challenge = Base64.encodeToString(challengeBytes, Base64.NO_WRAP)
        val api = repository.api
        val authorization = "Bearer " + session.accessToken
        val requestId = UUID.randomUUID().toString()
        val request = LicenseRequestDto(
            contentId,
            identityCookie,
            authToken,
            challenge,
            deviceClassId = repository.deviceId
        )
        val response = api.getLicense(authorization, requestId, request)
        val raw = response.raw()
        val code = raw.code
        if (!raw.isSuccessful) {
            // A missing error body becomes empty text, which matches no marker.
            val errorBody = response.errorBody()?.string() ?: ""
            Log.e("DRM", "License request failed: $code $errorBody")
            val expiredMarkers = listOf(
                "INVALID_TOKEN",
                "EXPIRED_TOKEN",
                "EXPIRED_IDENTITY_COOKIE",
                "INVALID_IDENTITY_COOKIE",
                "LICENSE_REQUEST_FAILED"
            )
            // Any 401 or 403, or a body naming one of the markers, is reported as an expired
            // identity. For example, a 500 whose body contains EXPIRED_TOKEN counts as expired,
            // while a 500 with any other body becomes DrmException.
            if (code != 401 && code != 403 && expiredMarkers.none { errorBody.contains(it) }) {
                throw DrmException("License request failed with code $code")
            }
            throw IdentityCookieExpiredException()
        }
        val licenseData = response.body()?.licenseData
        // An empty list and a missing field are reported as separate errors; only the first entry
        // is decoded.
        if (licenseData != null) {
            if (licenseData.isEmpty()) {
                throw DrmException("License data list is empty.")
            }
            return Base64.decode(licenseData[0], Base64.NO_WRAP)
        }
        throw DrmException("License data missing from response.")
    }

}

/**
 * The player's licence callback for one DirecTV stream: key requests go to
 * [LicenseRepository.fetchLicense] with the stream's content reference and play token, and the
 * session's authHash as the identity cookie; provisioning goes to the URL the DRM names.
 */
@OptIn(UnstableApi::class)
class LicenseCallback(
    private val repository: LicenseRepository,
    private val contentId: String,
    private val authToken: String,
) : MediaDrmCallback {
    private val provisioning = HttpMediaDrmCallback(null, DefaultHttpDataSource.Factory())

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray =
        provisioning.executeProvisionRequest(uuid, request)

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray = runBlocking {
        val identityCookie = repository.sessionStore.sessionFlow.first().authHash.orEmpty()
        repository.fetchLicense(request.data, contentId, identityCookie, authToken)
    }
}
