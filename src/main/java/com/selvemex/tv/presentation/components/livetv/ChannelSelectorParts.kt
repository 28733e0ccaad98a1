package com.selvemex.tv.presentation.components.livetv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/** Closes the channel selector a moment after a pick, so the chosen row's highlight is seen. */
internal suspend fun ModernChannelSelectorDismiss(onDismiss: () -> Unit) {
    delay(150)
    onDismiss()
}

/** The digits typed so far with the remote, large, on a dark rounded panel. */
@Composable
internal fun ChannelNumberInputOverlay(number: String) {
    Text(
        text = number,
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(12.dp))
            .padding(horizontal = 28.dp, vertical = 16.dp),
        color = Color.White,
        fontSize = 48.sp,
        fontWeight = FontWeight.Bold,
    )
}
