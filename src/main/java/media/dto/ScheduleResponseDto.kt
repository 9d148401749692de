package media.dto

import com.google.gson.annotations.SerializedName

/**
 * Schedule response: one entry per requested channel. contents is null when the key is absent.
 */
data class ScheduleResponseDto(
    @SerializedName("contents")
    var contents: List<ScheduleEntryDto>? = null,
)
