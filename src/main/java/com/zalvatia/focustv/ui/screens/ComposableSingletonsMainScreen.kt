/*
 * Supplies a Retry button body whose text takes the enclosing content color.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.mainRetryButtonContent() {
    Text("Retry")
}
