package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.callbacks.GenericDialogLambda

/** A message with one button, which also closes it. */
@Composable
fun SingleButtonDialog(title: String, message: String, buttonLabel: String, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Box(dialogBox.testTag("single_button_dialog")) { SingleButtonDialogActions(title, message, buttonLabel, onDismiss, this) }
    }
}

/** A question with a confirming and a cancelling button. */
@Composable
fun TwoButtonDialog(title: String, message: String, confirmLabel: String, onConfirm: () -> Unit, cancelLabel: String, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Box(dialogBox.testTag("two_button_dialog"), content = GenericDialogLambda(title, message, confirmLabel, onConfirm, cancelLabel, onDismiss) as @Composable BoxScope.() -> Unit)
    }
}

/**
 * Shared by both dialogs. The background comes before the padding, so the 24 dp inset lies inside
 * the coloured card.
 */
private val dialogBox = Modifier.widthIn(max = 440.dp).background(Color(0xF20F172A), RoundedCornerShape(20.dp)).padding(24.dp)

/**
 * The single button is end-aligned; SingleButtonDialog gives it onDismiss, so pressing it only
 * closes the dialog.
 */
@Composable
fun SingleButtonDialogActions(title: String, message: String, buttonLabel: String, onClick: () -> Unit, scope: BoxScope) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        dialogText(title, message)
        Button(onClick = onClick, modifier = Modifier.align(Alignment.End)) { Text(buttonLabel) }
    }
}

/**
 * Cancel comes first and confirm last; Arrangement.End packs both against the right edge, 8 dp
 * apart.
 */
@Composable
fun TwoButtonDialogActions(
    title: String, message: String, confirmLabel: String, onConfirm: () -> Unit, cancelLabel: String, onDismiss: () -> Unit,
    scope: BoxScope
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        dialogText(title, message)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
            TextButton(onClick = onDismiss) { Text(cancelLabel, color = Color(0xFF94A3B8)) }
            // Confirm always has a red fill, whatever confirmLabel says.
            Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFEF4444))) { Text(confirmLabel) }
        }
    }
}

/**
 * Title and message have no layout of their own; each caller's Column spaces them 12 dp apart.
 */
@Composable
private fun dialogText(title: String, message: String) {
    Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    Text(message, color = Color(0xFFCBD5E1), fontSize = 14.sp)
}
