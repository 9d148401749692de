package com.zalvatia.focustv.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.multiview.StateToggleAction
import com.zalvatia.focustv.core.design.components.FocusTvBackground
import com.zalvatia.focustv.data.model.LoginRequest
import kotlinx.coroutines.launch

/**
 * The sign-in screen over the channels. [onLogin] signs in with the email and password and
 * [onSignup] creates an account with them; both run in the screen's scope. An empty field is
 * refused before either is called. Back (the key or the button) leaves through [onDismiss] or
 * [onBack].
 */
@Composable
fun LoginScreen(
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    onLogin: suspend (LoginRequest) -> Unit,
    onSignup: suspend (String, String) -> Unit
) {
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The system back key goes to onDismiss; only the on-screen button uses onBack.
    BackHandler(onBack = onDismiss)

    fun submit(action: suspend () -> Unit) {
        // isBlank also refuses fields holding only spaces.
        if (email.isBlank() || password.isBlank()) {
            error = "Enter your email and password"
            return
        }
        // The old message is cleared before the action starts.
        error = null
        scope.launch {
            // busy disables both buttons until the action ends; finally clears it even when the
            // action throws or is cancelled.
            busy = true
            try { action() } finally { busy = false }
        }
    }

    Box(Modifier.fillMaxSize().testTag("login_screen"), contentAlignment = Alignment.Center) {
        FocusTvBackground()
        Column(
            Modifier
                .width(420.dp)
                .background(Color(0xEE111827), RoundedCornerShape(16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Sign in to FocusTV", color = Color.White, fontSize = 22.sp)
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                modifier = Modifier.fillMaxWidth().testTag("login_email"),
                label = { emailLabelContent() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true
            )
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier.fillMaxWidth().testTag("login_password"),
                label = { passwordLabelContent() },
                visualTransformation = if (isPasswordVisible(passwordVisible)) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                trailingIcon = {
                    IconButton(onClick = StateToggleAction(passwordVisible, 9) as () -> Unit) {
                        Icon(
                            if (isPasswordVisible(passwordVisible)) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                            contentDescription = if (isPasswordVisible(passwordVisible)) "Hide password" else "Show password"
                        )
                    }
                },
                singleLine = true
            )
            // Only the empty-field message shows here; failures of the actions themselves are not
            // shown by this screen.
            error?.let { Text(it, color = Color(0xFFF87171), fontSize = 13.sp) }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(
                    onClick = { submit { onLogin(LoginRequest(email.trim(), password)) } },
                    enabled = !busy,
                    modifier = Modifier.testTag("login_submit"),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF06B6D4), contentColor = Color.Black)
                ) { Text("Sign In") }
                OutlinedButton(onClick = { submit { onSignup(email.trim(), password) } }, enabled = !busy) {
                    Text("Create Account")
                }
            }
            TextButton(onClick = onBack) { backToChannelsButtonContent() }
        }
    }
}

/** Whether the password shows as typed (the eye button flips it). */
fun isPasswordVisible(state: MutableState<Boolean>): Boolean = state.value
