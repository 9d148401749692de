package com.zalvatia.focustv.ui.components

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.compose.ui.tooling.preview.Preview
import com.zalvatia.focustv.ui.theme.FocusTVTheme

/**
 * Alert dialog explaining why a permission is needed, with a grant button
 * and a dismiss button.
 *
 * @param onGrantPermission Called when the user presses the grant button
 * @param onDismiss Called when the user presses the dismiss button or dismisses the dialog
 * @param modifier Optional modifier chain for the dialog
 */
@Composable
fun PermissionRationaleDialog(
    onGrantPermission: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A back press or a tap outside the dialog calls onDismiss, the same as Not Now, so callers
    // handle both as one outcome.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onGrantPermission) {
                Text("Grant Permission")
            }
        },
        modifier = modifier,
        dismissButton = {
            Button(onClick = onDismiss) {
                Text("Not Now")
            }
        },
        title = {
            Text("Permission Required")
        },
        text = {
            Text("This permission is needed for the app to work as intended.")
        },
        containerColor = MaterialTheme.colorScheme.surface,
        titleContentColor = MaterialTheme.colorScheme.onSurface,
        textContentColor = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/**
 * What MainActivity's Allow-permission button runs: asks for the notification permission that
 * push messages need (Android 13 and later), through PermissionRationaleDialog when the system
 * says the user should be told why first. The system's answer goes to [onResult].
 */
@Composable
fun rememberNotificationPermissionRequest(onResult: (Boolean) -> Unit = {}): () -> Unit {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    var showRationale by remember { mutableStateOf(false) }
    if (showRationale) {
        PermissionRationaleDialog(
            onGrantPermission = {
                showRationale = false
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            },
            onDismiss = { showRationale = false }
        )
    }
    return {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)) showRationale = true
            else launcher.launch(permission)
        }
    }
}

/**
 * Renders on a 1080p TV device profile inside the app theme, so the dialog's colour-scheme values
 * match what runs on the device.
 */
@Preview(showBackground = true, device = "id:tv-1080p")
@Composable
private fun PermissionRationaleDialogPreview() {
    FocusTVTheme {
        // Empty lambdas, so neither button does anything in the preview.
        PermissionRationaleDialog(onGrantPermission = {}, onDismiss = {})
    }
}
