/*
 * Lays out the player's error card as a centred column: a localized heading, the caller's message
 * in dimmed white, and a localized retry button that calls onRetry.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selvemex.tv.R

// Card content of the player's error message: title, details and a retry button
@Composable
fun ColumnScope.ErrorMessageContent(message: String, onRetry: () -> Unit) {
    // The inner column adds 24dp of padding on every side and centres its children. Because the
    // function extends ColumnScope, it can only be called from inside another column.
    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.player_error),
            color = Color.White,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The message is shown exactly as given, at 80 percent white so that it reads as secondary
        // to the heading.
        Text(
            text = message,
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button only invokes the callback, and the caller decides what a retry restarts. Its
        // container uses the theme's primary color.
        Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
        ) {
            Text(text = stringResource(R.string.retry))
        }
    }
}
