package com.selvemex.tv.presentation.screens.livetv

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Contenido del overlay de debug.
 *
 * Muestra información de métricas del player cuando está visible.
 *
 * @property showDebugPanel Si está visible la fila de debug
 * @property isPlaying Si las métricas están activas
 * @property channelName Nombre del canal
 * @property playbackState Estado de reproducción
 * @property bufferPercent Porcentaje de buffer
 * @property bufferSeconds Segundos de buffer
 * @property elapsedMillis Tiempo transcurrido en segundos
 * @property onToggleDebug Callback para alternar las métricas
 */
class DebugOverlayContent(
    private val showDebugPanel: Boolean,
    private val isPlaying: Boolean,
    private val channelName: String?,
    private val playbackState: String,
    private val bufferPercent: Int,
    private val bufferSeconds: Double,
    private val elapsedMillis: Long,
    private val onToggleDebug: () -> Unit
) {
    /**
     * isPlaying controls both the metrics line and the button colour. showDebugPanel controls only
     * the debug row, so metrics can show without the row.
     */
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Fila de debug con el botón de métricas
            if (showDebugPanel) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Debug",
                        color = Color.White,
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.width(14.dp))
                    Button(
                        onClick = onToggleDebug,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isPlaying) {
                                // Blue marks metrics as enabled and dark grey marks them as
                                // disabled. This matches the On/Off label.
                                Color(0xFF1D4ED8)
                            } else {
                                Color(0xFF27272A)
                            }
                        )
                    ) {
                        with(MetricsButtonLabel(isPlaying)) { Content() }
                    }
                }
            }

            // Métricas del player
            if (isPlaying) {
                // The four fields are joined with " | ". A null channelName falls back to "Canal".
                Text(
                    text = listOf(
                        channelName ?: "Canal",
                        "Estado: $playbackState",
                        "Buffer: $bufferPercent% · ${"%.1f".format(bufferSeconds)}s",
                        "Tiempo: ${"%02d:%02d".format(elapsedMillis / 60, elapsedMillis % 60)}"
                    ).joinToString("  |  "),
                    color = Color.White,
                    fontSize = 13.sp
                )
            }
        }
    }
}
