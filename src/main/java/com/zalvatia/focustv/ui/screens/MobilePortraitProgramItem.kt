/*
 * Renders one time-slot card in a program list. The holder is built with the programs, a shared
 * formatter and a reference instant. Each invoke(index) formats that program's start and end times
 * and emphasizes the card when the instant falls inside it. The cards have no click handling.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import guide.GuideProgram
import java.text.SimpleDateFormat
import java.util.Date

class MobilePortraitProgramItem(
    private val programs: List<GuideProgram>,
    private val timeFormat: SimpleDateFormat,
    private val now: Long
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val program = programs[index]
        // The passed-in SimpleDateFormat decides the pattern and time zone for every row.
        val start = timeFormat.format(Date(program.startTime))
        val end = timeFormat.format(Date(program.endTime))
        // This check is inclusive on both ends. If now equals one program's end and the next
        // program's start, both cards show as active.
        val active = program.startTime <= now && program.endTime >= now
        val shape = RoundedCornerShape(12.dp)
        val color = if (active) Color(0xFF0E2238) else Color(0xFF0F172A)
        val borderColor = if (active) Color(0xFF06B6D4) else Color(0xFF1E293B)

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = shape,
            color = color,
            border = BorderStroke(
                width = 1.dp,
                color = borderColor
            ),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            content = {
                Text(
                    text = "$start - $end",
                    fontWeight = if (active) FontWeight.Bold else FontWeight.Normal
                )
            },
        )
    }
}
