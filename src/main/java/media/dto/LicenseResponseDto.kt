package media.dto

import com.google.gson.annotations.SerializedName

/** Licence response: the licence bytes, base64 encoded; only the first entry is used. */
data class LicenseResponseDto(
    @SerializedName("licenseData")
    val licenseData: List<String>? = null,
)
