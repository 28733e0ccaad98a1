/*
 * Supplies the inner content of a restart button: an 18 dp play-arrow icon, an 8 dp gap, then the
 * label "Reiniciar". The text uses the medium label style, changed to 13 sp and semi-bold.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The lambda runs in RowScope, so the icon, spacer and text are laid out side by side. The icon's
 * null content description leaves the label as the only text for accessibility.
 */
internal val RestartButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.PlayArrow,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(8.dp))
    Text(
        "Reiniciar",
        style = MaterialTheme.typography.labelMedium.copy(
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        ),
    )
}
