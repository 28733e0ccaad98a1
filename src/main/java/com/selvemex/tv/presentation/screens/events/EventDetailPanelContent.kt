/*
 * Draws the featured-event side panel. With no event it shows a centred prompt; otherwise it shows
 * a header, a 232 dp image card and a progress bar below. Inside the card, layers draw in order:
 * the event image, a vertical gradient darkest at the bottom, a horizontal gradient darkest on the
 * left, then a bottom-aligned column with the status badge, title, date and times, and category
 * with channel. Status and progress are both worked out from the event at the supplied now
 * instant, so the panel only moves forward when the caller passes a new now.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.channellogo.SelveMexImage
import app.ui.iptv.clipRounded
import com.selvemex.tv.presentation.components.common.SelveMexImagePreset
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

// ═══════════════════════════════════════════════════════════════════════
//  PANEL DE DETALLE: vista destacada
// ═══════════════════════════════════════════════════════════════════════

@Composable
private fun EventDetailPanel(
    event: EventAgendaItem?,
    now: Instant,
    modifier: Modifier = Modifier
) {
    // The outer box takes its size from the caller's modifier, and its dark background sits behind
    // both the empty and the populated state.
    Box(
        modifier = modifier
            .background(Color(0xFF111926))
    ) {
        // A null event means nothing is selected, so only the centred placeholder text is
        // composed.
        if (event == null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Selecciona un evento",
                    color = Color(0xFF8B95A7),
                    fontSize = 18.sp
                )
            }
        } else {
            // The populated layout stacks the header, the image card and the progress section from
            // top to bottom inside 14 dp of padding.
            Column(
                modifier = Modifier.fillMaxSize().padding(14.dp)
            ) {
                // ── Encabezado ──
                Text(
                    text = "VISTA DESTACADA",
                    color = Color(0xFFF7B267),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 3.sp
                )

                Spacer(modifier = Modifier.height(10.dp))

                // ── Tarjeta principal con imagen ──
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(232.dp)
                        .clipRounded(10.dp)
                        .background(
                            Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF241820),
                                    Color(0xFF111827)
                                )
                            )
                        )
                        .border(1.dp, Color(0xFF8A3A16), RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Reading the URL into a local val lets the isNullOrBlank check smart-cast it
                    // to a non-null String for the image call.
                    val imageUrl = event.imageUrl
                    // With a null or blank URL no image is drawn, so the card's own diagonal
                    // gradient shows through, and both overlays still draw on top of it.
                    if (!imageUrl.isNullOrBlank()) {
                        // Crop scales the image to cover the whole card and cuts off whatever
                        // falls outside its bounds.
                        SelveMexImage(
                            url = imageUrl,
                            contentDescription = event.title,
                            preset = SelveMexImagePreset.Hero,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                            1f
                        )
                    }

                    // Overlay oscuro inferior
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        Color(0x33000000),
                                        Color(0xDD05070B)
                                    )
                                )
                            )
                    )

                    // Overlay izquierdo
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xAA05070B),
                                        Color(0x3305070B),
                                        Color.Transparent
                                    )
                                )
                            )
                    )

                    // Contenido sobre la imagen
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(16.dp)
                    ) {
                        // The status depends on now, so the badge changes when the caller
                        // recomposes with a later instant.
                        val status = event.statusAt(now)
                        EventStatusBadge(status = status)

                        Spacer(modifier = Modifier.height(10.dp))

                        // Titles longer than two lines end in an ellipsis, which keeps this
                        // bottom-aligned column to a bounded height within the card.
                        Text(
                            text = event.title,

                            color = Color.White,
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )

                        // An Instant carries no time zone, so the formatter needs withZone to
                        // resolve a calendar date. A null start shows Sin fecha, while formatTime
                        // below still receives the start and end as they are, possibly null.
                        val startFormatted = event.startInstant?.let {
                            DateTimeFormatter
                                .ofLocalizedDate(FormatStyle.MEDIUM)
                                .withZone(ZoneId.systemDefault())
                                .format(it)
                        } ?: "Sin fecha"

                        // The line reads as the date, a middle dot, then the start and end times
                        // joined by a dash.
                        Text(
                            text = "$startFormatted · ${formatTime(event.startInstant)} - ${formatTime(event.endInstant)}",
                            color = Color(0xFFD1D5DB),
                            fontSize = 13.sp,
                            modifier = Modifier.padding(top = 7.dp)
                        )

                        // Category and channel are interpolated directly into one line, prefixed
                        // with Canal for the channel.
                        Text(
                            text = "${event.category} · Canal ${event.channel}",
                            color = Color(0xFF94A3B8),
                            fontSize = 12.sp,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }

                // The bar below takes its progress as a lambda, so progressFraction is called when
                // the indicator reads it instead of being stored here.
                Spacer(modifier = Modifier.height(12.dp))

                // ── Barra de progreso ──
                LinearProgressIndicator(
                    progress = { progressFraction(event, now) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .clipRounded(5.dp),
                    color = Color(0xFFFF6A1A),
                    trackColor = Color(0xFF263244)
                )

                // Texto de progreso
                val status = event.statusAt(now)
                // The status is evaluated again from the same now. The label under the bar is
                // composed only when the event is LIVE, so scheduled and ended events show the bar
                // with no text beneath it.
                if (status == EventStatus.LIVE) {
                    val progressText = when (status) {
                        // The percentage multiplies the same fraction by 100 and truncates with
                        // toInt, so a fraction of 0.437 gives 43.7 and shows 43%.
                        EventStatus.LIVE -> "En vivo · ${(progressFraction(event, now) * 100).toInt()}%"
                        EventStatus.SCHEDULED -> "Inicia ${formatTime(event.startInstant)}"
                        EventStatus.ENDED -> "Evento terminado"
                    }
                    Text(
                        text = progressText,
                        color = Color(0xFF8B95A7),
                        fontSize = 13.sp,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }
            }
        }
    }
}
