package app.util

import guide.GuideProgram

/** A channel's programmes in airing order, one per start time. */
fun normalizePrograms(programs: List<GuideProgram>): List<GuideProgram> =
    programs.sortedBy { it.startTime }.distinctBy { it.startTime }
