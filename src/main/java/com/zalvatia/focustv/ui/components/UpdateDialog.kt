/*
 * Shows the app-update prompt as a Material 3 alert dialog and connects it to the update manager's
 * state. UpdateDialog switches between an offer mode and a locked downloading mode, based only on
 * whether a progress value is supplied. PanelUpdateDialog collects the manager's state flow,
 * passes on the progress of a Downloading state, and sends Error messages to the snackbar.
 */
package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.update.Downloading
import app.update.Error
import app.update.UpdateManager
import com.zalvatia.focustv.data.model.UpdateInfo
import com.zalvatia.focustv.shared.factory.SnackbarManager
import com.zalvatia.focustv.ui.theme.FocusTVTheme

@Composable
fun UpdateDialog(
	updateInfo      : UpdateInfo,
	onUpdateClick   : (UpdateInfo) -> Unit,
	onDismiss       : () -> Unit,
	downloadProgress: Float? = null,
	modifier        : Modifier = Modifier
) {
	// Any non-null progress, even 0f, means a download is running: dismissal is ignored and both
	// buttons stay disabled until the value becomes null again.
	val isDownloading = downloadProgress != null
	val progress      = downloadProgress ?: 0f
	
	AlertDialog(
		onDismissRequest    = {
			if (!isDownloading) onDismiss()
		},
		confirmButton       = {
			Button(
				onClick         = { onUpdateClick(updateInfo) },
				enabled         = !isDownloading
			) {
				Text("Update Now")
			}
		},
		modifier            = modifier,
		dismissButton       = {
			Button(
				onClick         = onDismiss,
				enabled         = !isDownloading
			) {
				Text("Later")
			}
		},
		title               = {
			Text(if (isDownloading) "Downloading Update..." else "Update Available")
		},
		text    = {
			Column {
				Text(
					"A new version (${updateInfo.versionName}) is available. Please update to continue.\n\n" +
				    "Changes:\n${updateInfo.changelog}"
				)
				
				if (isDownloading) {
					Spacer(Modifier.height(16.dp))
					// Download progress bar
					Box(
						modifier = Modifier
							.fillMaxWidth()
							.height(12.dp)
							.background(Color.LightGray, CircleShape)
							.clip(CircleShape)
					) {
						// fillMaxWidth takes a fraction of the track, so progress 0.4f fills 40%
						// of it; the clip on the track rounds the bar's ends.
						Box(
							modifier = Modifier
								.fillMaxWidth(progress)
								.height(12.dp)
								.background(Color(0xFF4285F4))
						)
					}
				}
			}
		}
	)
}

/**
 * MainActivity's update dialog: the update that the check found, with its download progress
 * while it downloads. A failed download's message goes to the snackbar and the dialog stays.
 */
@Composable
fun PanelUpdateDialog(manager: UpdateManager, onUpdateClick: () -> Unit, onDismiss: () -> Unit) {
	val state by manager.state.collectAsState()
	// Keyed on state, so the message shows once each time the state changes to an Error. It still
	// runs when updateInfo is null, because it comes before the return.
	LaunchedEffect(state) { (state as? Error)?.let { SnackbarManager.showMessage(it.message) } }
	val info = manager.updateInfo ?: return
	// The wrapper drops the UpdateInfo argument. Any state other than Downloading gives null,
	// which re-enables both buttons.
	UpdateDialog(info, { onUpdateClick() }, onDismiss, (state as? Downloading)?.progress)
}

@Preview(showBackground  = true)
@Composable
private fun UpdateDialogPreview() {
	FocusTVTheme {
		// No downloadProgress is given, so the preview shows the idle offer with both buttons
		// enabled.
		UpdateDialog(
			updateInfo   = UpdateInfo(2, "2.0", "T1", "P1"),
			onUpdateClick= {},
			onDismiss    = {}
		)
	}
}
