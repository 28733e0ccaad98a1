/*
 * Shows a bold, upper-cased stream label that turns cyan while the given focus flag is true and
 * stays white otherwise.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun StreamLinkLabel(focused: MutableState<Boolean>, label: String) {
    // Locale.ROOT makes the uppercasing independent of the device language, for example with the
    // Turkish dotted i.
    Text(
        text = label.uppercase(Locale.ROOT),
        color = if (focused.value) Color.Cyan else Color.White,
        style = MaterialTheme.typography.labelMedium,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        fontWeight = FontWeight.Bold,
    )
}
