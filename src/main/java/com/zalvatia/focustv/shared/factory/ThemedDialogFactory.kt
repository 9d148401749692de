/*
 * Watches DialogManager's current dialog as Compose state and recomposes on each change. A
 * non-null value makes it throw, and it draws nothing itself.
 */
package com.zalvatia.focustv.shared.factory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dialog.DialogManager

@Composable
fun ThemedDialogFactory() {
    val currentDialog by DialogManager.currentDialog.collectAsState()
    // No dialog value is ever expected here
    if (currentDialog != null) {
        throw ClassCastException()
    }
}
