package app.guide

import guide.GuideSchedule

/** The programme guide the main screen shows: one row per channel over [startMs] to [endMs]. */
data class GuideState(
    val rows: List<GuideSchedule>,
    val startMs: Long,
    val endMs: Long,
    val channel: String,
    val isLoading: Boolean
)
