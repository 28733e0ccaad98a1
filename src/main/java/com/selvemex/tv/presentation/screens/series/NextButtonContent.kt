/*
 * Supplies the inner content of a "next" button: an 18 dp play-circle icon, an 8 dp gap, then the
 * label "Siguiente". The label uses the theme's medium label style, overridden to 13 sp and
 * semi-bold.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver lets this be passed to any slot that takes row content, such as a
 * Material3 button's content. The icon has no content description, so only the text is announced.
 */
internal val NextButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.PlayCircleOutline,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(8.dp))
    Text(
        "Siguiente",
        style = MaterialTheme.typography.labelMedium.copy(
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        ),
    )
}
