/*
 * Draws a debug strip in two optional parts. One is a "Debug" row with a toggle button. The other
 * is a single line of live playback metrics, shown only while expanded is true. The caller owns
 * the expanded state and flips it in onClick, so this composable only reflects the flags it is
 * given. The toggle row and the metrics are independent, so the metrics can show without the
 * button.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Botón y métricas en vivo dentro del bloque de fullscreen.
 */
@Composable
fun ScheduleFullscreenDebugOverlay(
    showToggleButton: Boolean,
    expanded: Boolean,
    title: String,
    playing: Boolean,
    buffering: Boolean,
    bufferPercent: Int,
    bufferSeconds: Double?,
    positionMillis: Long,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // When the caller hides the button, expanded can still show the metrics below.
        if (showToggleButton) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = "Debug",
                    color = Color.White,
                    fontSize = 16.sp,
                )
                Spacer(modifier = Modifier.width(14.dp))
                // The container colour shows the state: blue while expanded, dark gray while
                // collapsed.
                Button(
                    onClick = onClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (expanded) Color(0xFF1D4ED8) else Color(0xFF27272A),
                    ),
                ) {
                    MetricsButtonContent(isMetricsOn = expanded)
                }
            }
        }

        if (expanded) {
            // The order of the checks sets priority. With buffering=true and playing=true the
            // status reads "Buffering", and only when both are false does it read "Ready".
            val status = when {
                buffering -> "Buffering"
                playing -> "Playing"
                else -> "Ready"
            }
            // A null bufferSeconds shows "n/d". Otherwise the value is rounded to one decimal, so
            // 2.36 becomes "2.4s". String.format uses the default locale, so a comma may appear as
            // the decimal separator.
            val bufSec = bufferSeconds?.let { "%.1fs".format(it) } ?: "n/d"
            val time = formatTime(positionMillis)
            // All metrics share one Text, and a long title can push the rest past two lines, where
            // the text is cut with an ellipsis.
            Text(
                text = "$title  |  Estado: $status  |  Buffer: $bufferPercent% · $bufSec  |  Tiempo: $time",
                color = Color.White,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
