/*
 * Renders a sign-up dialog whose username, email and password fields, along with an error message,
 * live in remembered state created by SignupDialog. The same state objects go to the form, which
 * writes keystrokes into them and flags fields, and to the button row, which hands them with
 * onSignup to RegisterFormAction on click. The form shows whatever message error holds. loading
 * comes from the caller when given, otherwise from a local default, and only gates the Sign Up
 * button and its spinner.
 */
package com.zalvatia.focustv.ui.components

import android.util.Patterns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ui.callbacks.RegisterFormAction

@Composable
fun SignupDialog(
    onSignup: (String, String, String) -> Unit,
    onDismiss: () -> Unit,
    // True while a sign-up that the dialog sent runs: the button is off and shows a spinner.
    loading: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // Remembered per composition, so the values survive recomposition but start empty again once
    // the dialog leaves composition and is shown later.
    val username = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }

    // Both buttons sit in the confirmButton slot as one Row, so no dismissButton is set;
    // usePlatformDefaultWidth = false lifts the platform width cap so the fillMaxWidth fields can
    // spread wider.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            signupActionButtons(onDismiss, onSignup, username, email, password, error, loading)
        },
        title = { Text("Create Account") },
        text = {
            signupFormContent(
                username = username,
                email = email,
                password = password,
                error = error
            )
        },
        containerColor = Color(0xFF1F2937),
        textContentColor = Color.White,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

@Composable
private fun signupActionButtons(
    onDismiss: () -> Unit,
    onSignup: (String, String, String) -> Unit,
    username: MutableState<String>,
    email: MutableState<String>,
    password: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cancel stays enabled while loading, because only the Sign Up button reads loading.
        TextButton(onClick = onDismiss) {
            Text("Cancel")
        }
        // Padding on an empty Spacer in a Row gives an 8 dp horizontal gap between the two
        // buttons.
        Spacer(Modifier.padding(start = 8.dp))
        // The form is checked first: the first failing rule is shown and nothing is sent. The
        // outcome comes back through the view model (the dialog closes, or a toast tells why).
        Button(
            onClick = RegisterFormAction(onSignup, username, email, password, error, 0) as () -> Unit,
            enabled = !loading.value
        ) {
            signupButtonContent(loading = loading)
        }
    }
}

@Composable
private fun signupButtonContent(loading: MutableState<Boolean>) {
    // Button content is laid out in a row, so while loading the spinner sits left of the label
    // with 8 dp between them; the label is always shown.
    if (loading.value) {
        CircularProgressIndicator(
            modifier = Modifier.padding(end = 8.dp),
            color = Color.White
        )
    }
    Text("Sign Up")
}

@Composable
private fun signupFormContent(
    username: MutableState<String>,
    email: MutableState<String>,
    password: MutableState<String>,
    error: MutableState<String?>
) {
    // fillMaxHeight(0.7f) caps the form at 70% of the height it is offered, and verticalScroll
    // lets the fields scroll when they do not fit.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.7f)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            "Sign up to unlock all channels, manage your subscription, and access premium content.",
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium
        )
        // spacedBy also adds 12 dp on each side of this Spacer, so the gap under the intro text is
        // 12 + 8 + 12 = 32 dp.
        Spacer(Modifier.height(8.dp))
        // The isError flags only mark fields; the button runs the same checks before sending. All
        // three fields start empty, so they show as errors before any input.
        OutlinedTextField(
            value = username.value,
            onValueChange = { username.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Username") },
            isError = username.value.isBlank(),
            singleLine = true
        )
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Email") },
            isError = email.value.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email.value).matches(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true
        )
        // Length counts every character, spaces included: "abcde" (5) is flagged and "abcdef" (6)
        // is not.
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") },
            isError = password.value.length < 6,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true
        )
        // Read once into a local so isNullOrBlank can smart-cast it to String; a null or blank
        // error shows no text at all.
        val message = error.value
        if (!message.isNullOrBlank()) {
            Text(
                message,
                color = Color.Red,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
