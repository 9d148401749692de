@file:JvmName("HighlightColors")

package app.ui.multiview

import androidx.compose.ui.graphics.Color

/** Text of a packed Color value, as a data class prints it: Color(r, g, b, a, space). */
fun colorText(value: Long): String = Color(value.toULong()).toString()
