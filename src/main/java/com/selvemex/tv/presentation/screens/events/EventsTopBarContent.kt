/*
 * Draws the events screen's header bar as a Compose row. A back arrow and a bold title are grouped
 * at the start, and a count chip sits at the end. The class is called like a function from a
 * composable scope. The back button forwards clicks to the supplied callback, while the chip only
 * displays the count.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class EventsTopBarContent(
    private val eventCount: Int,
    private val onBackClick: () -> Unit
) {
    /**
     * Both values are fixed for the life of the instance, so showing a different count or back
     * action takes a new instance.
     */
    @Composable
    operator fun invoke() {
        // SpaceBetween pushes the title group to the start and the chip to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Volver",
                        tint = Color.White
                    )
                }
                Text(
                    text = "Calendario de eventos",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Remembered so the chip keeps the same empty click handler across recompositions;
            // tapping the chip does nothing.
            val noOp = remember { {} }
            AssistChip(
                onClick = noOp,
                label = {
                    val text = if (eventCount == 1) "1 evento" else "$eventCount eventos"
                    Text(text)
                },
                colors = AssistChipDefaults.assistChipColors(
                    containerColor = Color(0xFF082B24),
                    labelColor = Color(0xFF42E6B1)
                )
            )
        }
    }
}
