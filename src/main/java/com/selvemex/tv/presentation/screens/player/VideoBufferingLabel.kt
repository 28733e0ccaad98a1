/*
 * Shows a compact buffering indicator: a spinning ring next to caller-supplied text, laid out in
 * one padded row. It holds no state, so callers decide when to show it and what the label says.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Indicador pequeño de buffering (spinner + etiqueta).
 */
@Composable
fun VideoBufferingLabel(label: String) {
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // With no progress value the indicator is indeterminate and animates continuously. The 18
        // dp size and 2 dp stroke keep it near the height of the 15 sp label.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = Color(0xFF4FC3F7),
            strokeWidth = 2.dp,
        )
        // The label is drawn as given, with no truncation, so a long string widens the row.
        Text(
            text = label,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
