/*
 * Shows an info panel for the current channel: a one-line title, then the EPG program title or a
 * fallback text. Only when a program is given does it add the program's start–end time range and a
 * progress bar. The class keeps no state of its own and reads the three values passed to its
 * constructor each time Content composes.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.domain.model.EPGProgram

/**
 * Contenido del overlay de información.
 *
 * Muestra título del canal, programa actual del EPG y progreso.
 *
 * @property channelTitle Título del canal
 * @property program Programa actual del EPG
 * @property isLoading Indica si está cargando EPG
 */
class InfoOverlayContent(
    private val channelTitle: String,
    private val program: EPGProgram?,
    private val isLoading: Boolean
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = channelTitle,
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A present program always wins, and isLoading is then ignored. With no program, true
            // gives the loading text and false gives the no-program text.
            Text(
                text = program?.title
                    ?: if (isLoading) "Cargando informacion..."
                    else "Sin informacion de programa",
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Without a program the panel stays at two lines, so the time range and progress bar
            // never show alongside a fallback text.
            if (program != null) {
                val timeRange = "${formatTime(program.startTime)} - ${formatTime(program.endTime)}"
                Text(
                    text = timeRange,
                    color = Color.White.copy(alpha = 0.68f),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Progress is passed as a lambda, so Material3 reads progressFraction while
                // drawing rather than while composing.
                LinearProgressIndicator(
                    progress = { program.progressFraction },
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF3B82F6),
                    trackColor = Color.White.copy(alpha = 0.18f)
                )
            }
        }
    }
}
