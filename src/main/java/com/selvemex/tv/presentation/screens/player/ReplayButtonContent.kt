/*
 * Builds the inner content of a replay button: a replay icon, an 8 dp gap and the label
 * "Reproducir de nuevo". As a RowScope extension it must be called inside a Row-scoped slot.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.ReplayButtonContent() {
    // A null description leaves the icon decorative, so the text that follows is the only label.
    Icon(Icons.Default.Replay, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Reproducir de nuevo")
}
