/*
 * Holds fixed login screen labels: Password and Email text sharing one color, and a RowScope Back
 * to Channels body for a Row-scoped slot such as a Button.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun passwordLabelContent() {
    Text("Password", color = Color(0xFF94A3B8))
}

@Composable
fun emailLabelContent() {
    Text("Email", color = Color(0xFF94A3B8))
}

@Composable
fun RowScope.backToChannelsButtonContent() {
    Text("Back to Channels", color = Color(0xFF06B6D4))
}
