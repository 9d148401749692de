package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The main screen's "Sign In" button, shown while nobody is signed in. */
@Composable
fun LoginButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Callers place and size the button through modifier. The content colour is black so the icon
    // and label stand out on the filled button.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF06B6D4), contentColor = Color.Black)
    ) {
        Icon(Icons.Filled.Person, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("Sign In")
    }
}
