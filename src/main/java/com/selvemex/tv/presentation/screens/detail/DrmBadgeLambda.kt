/*
 * Draws a small green lock icon followed by a "DRM" label in one row. Because invoke is an
 * operator on a singleton, composable code calls it as DrmBadgeLambda().
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object DrmBadgeLambda {
    @Composable
    operator fun invoke() {
        // The 6dp by 3dp padding sits inside the badge, so it adds to any spacing the caller
        // places around it.
        Row(
            modifier          = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so accessibility services read only the "DRM"
            // text. Its 12dp size keeps it in scale with the small label.
            Icon(
                Icons.Default.Lock,
                contentDescription = null,
                modifier           = Modifier.size(12.dp),
                tint               = Color(0xFF4CAF50)
            )
            Spacer(Modifier.width(3.dp))
            // This uses the same literal green as the icon tint, so changing one without the other
            // splits the badge's colour.
            Text("DRM", color = Color(0xFF4CAF50), style = MaterialTheme.typography.labelSmall)
        }
    }
}
