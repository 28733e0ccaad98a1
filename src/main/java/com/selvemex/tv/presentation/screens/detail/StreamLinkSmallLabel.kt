/*
 * Shows a smaller stream label, upper-cased with the root locale in labelSmall type at 70% white,
 * with tighter padding and no focus colour.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun StreamLinkSmallLabel(label: String) {
    // The 0.7 alpha applies only to the text colour, not to the padding or the layout.
    Text(
        text = label.uppercase(Locale.ROOT),
        color = Color.White.copy(alpha = 0.7f),
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp)
    )
}
