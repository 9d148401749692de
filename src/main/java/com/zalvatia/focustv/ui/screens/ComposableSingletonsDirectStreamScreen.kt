/*
 * Supplies fixed button bodies for the direct stream screen: a Close label, and a Retry row of a
 * refresh icon plus bold text. Both are RowScope extensions meant for a Row-scoped slot such as a
 * Button's content.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.closeButtonContent() {
    Text("Close", color = Color(0xFFCBD5E1))
}

@Composable
fun RowScope.retryButtonContent() {
    // A null description marks the icon as decorative, since the Retry text beside it already
    // names the action.
    Icon(
        Icons.Filled.Refresh, null,
        Modifier.size(16.dp),
        Color(0xFF0F172A)
    )
    Spacer(Modifier.width(6.dp))
    Text("Retry", color = Color(0xFF0F172A), fontWeight = FontWeight.Bold)
}
