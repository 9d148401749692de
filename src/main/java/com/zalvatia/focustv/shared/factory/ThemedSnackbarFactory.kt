/*
 * Shows app-wide snackbar messages. One collector of SnackbarManager.messages runs while the
 * composable stays in composition. Each message is passed to showSnackbar, which suspends until
 * the snackbar is dismissed, so queued messages appear one at a time in order. SnackbarHost draws
 * each one with the themed style below.
 */
package com.zalvatia.focustv.shared.factory

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ThemedSnackbarFactory(snackbarHostState: SnackbarHostState) {
    // Keying on Unit starts the collector once, so recomposition neither restarts it nor drops
    // messages.
    LaunchedEffect(Unit) {
        SnackbarManager.messages.collect { message ->
            snackbarHostState.showSnackbar(message)
        }
    }

    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { data -> snackbarContent(data) }
    )
}

@Composable
private fun snackbarContent(data: SnackbarData) {
    // The border and the container use the same 12dp corner radius, so the outline follows the
    // rounded edge.
    Snackbar(
        snackbarData = data,
        modifier = Modifier
            .padding(12.dp)
            .border(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.5f), RoundedCornerShape(12.dp)),
        shape = RoundedCornerShape(12.dp),
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = MaterialTheme.colorScheme.onSurface,
        actionColor = MaterialTheme.colorScheme.primary,
        dismissActionContentColor = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
