/*
 * Draws the fullscreen info panel: title, subtitle, a "Reproduciendo"/"Pausado" status, and an
 * optional elapsed/total time line with a progress bar. Each text is limited to one line with an
 * ellipsis, so long names never change the panel's height. Lower alpha values dim the secondary
 * lines below the title. The time line and the bar depend on a positive duration and are
 * recomputed from position and duration on each recomposition.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Superposición de información del vídeo en fullscreen.
 */
@Composable
fun ScheduleFullscreenInfoOverlay(
    title: String,
    subtitle: String,
    isPlaying: Boolean,
    durationMillis: Long,
    positionMillis: Long,
) {
    Column(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = subtitle,
            color = Color.White.copy(alpha = 0.9f),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Only isPlaying picks this word. Buffering is not reflected here.
        Text(
            text = if (isPlaying) "Reproduciendo" else "Pausado",
            color = Color.White.copy(alpha = 0.68f),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // A duration of zero or less hides both the time text and the progress bar, so nothing is
        // drawn from an unknown total.
        if (durationMillis > 0L) {
            val timeText = "${formatTime(positionMillis)} / ${formatTime(durationMillis)}"
            Text(
                text = timeText,
                color = Color.White.copy(alpha = 0.68f),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The fraction is cached under both values as keys. It is recomputed only when
            // position or duration changes, which happens on every position update during
            // playback.
            val progress = remember(positionMillis, durationMillis) {
                PlaybackProgressFraction(positionMillis, durationMillis)
            }
            // This is the determinate overload, which takes a fixed Float. The bar is filled to
            // the fraction computed above.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF3B82F6),
                trackColor = Color.White.copy(alpha = 0.18f),
            )
        }
    }
}
