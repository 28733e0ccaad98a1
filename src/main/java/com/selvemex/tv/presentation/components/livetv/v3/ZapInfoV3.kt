/*
 * Renders a channel-zap overlay that slides up from the bottom edge while fading in, and slides
 * back down while fading out, depending on `visible`. It reads the stream, the current EPG program
 * and the next EPG program. The overlay shows a channel label and title, the current program with
 * an elapsed-time bar, and the next program's start time in local `HH:mm` form. Each derived value
 * is computed inside `remember`, keyed by the input it reads.
 */
package com.selvemex.tv.presentation.components.livetv.v3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * ZapInfoV3 – compact info card shown while zapping between channels.
 *
 * Visuals
 * - Full-width bottom card, semi-transparent dark with rounded corners
 * - Channel number badge + title, current program title with progress, next line below
 */
@Composable
fun ZapInfoV3(
    visible: Boolean,
    stream: ContentStream?,
    program: EPGProgram?,           // "Playing program" area
    nextProgram: EPGProgram?,
    modifier: Modifier
) {
    // Slide vertically combined with a fade
    val baseEnter = slideInVertically(initialOffsetY = { it }) + fadeIn()
    // The lambdas receive the content's full height, so the card enters from just below its
    // resting place and leaves the same way.
    val baseExit = slideOutVertically(targetOffsetY = { it }) + fadeOut()

    // Everything inside is composed only while the overlay is visible or still animating out.
    AnimatedVisibility(visible = visible, enter = baseEnter, exit = baseExit) {
        val cardBg = Color(0xFF0E1116).copy(alpha = 0.85f)
        val accent = Color(0xFF58A6FF)
        val nextClr = Color(0xFF8B949E)
        val logoUrl = stream?.imageUrl ?: ""

        // The caller's modifier is applied to this full-size `Box`, so the caller controls the
        // area the card is pinned to the bottom-start corner of.
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
            // payload
            Card(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = cardBg), elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)) {
                Row(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Logo
                    AsyncImage(model = logoUrl, contentDescription = stringResource(R.string.cd_logo), modifier = Modifier.height(48.dp), contentScale = ContentScale.Fit)
                    Spacer(Modifier.padding(8.dp))
                    // Texts
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                        // Title line with channel number badge
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The channel number, turned into a string, wins over the stream id,
                            // and an empty label is shown when the stream is null.
                            val chNum = stream?.channelNumber?.toString() ?: stream?.id ?: ""
                            Text(text = chNum, color = accent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.padding(horizontal = 6.dp))
                            Text(text = stream?.title ?: "Unknown", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }

                        // Current program + progress
                        val (progressFraction, programText) = remember(program) {
                            val prog = program
                            val title = prog?.title ?: "No program info"
                            val frac = if (prog == null) 0f else {
                                // `runCatching` turns unparsable ISO-8601 instant text into null,
                                // so the fraction becomes 0 instead of throwing during
                                // composition.
                                val start = runCatching { Instant.parse(prog.startTime) }.getOrNull()
                                // The end time is parsed only if the start time parsed.
                                val end = start?.let { runCatching { Instant.parse(prog.endTime) }.getOrNull() }
                                // A missing end time, or an end time before the start time, yields
                                // 0.
                                if (start != null && end != null && !end.isBefore(start)) {
                                    val now = Instant.now()
                                    // `coerceAtLeast(1L)` keeps a zero-length program from
                                    // dividing by zero; a current time at or after its start then
                                    // clamps to 1.
                                    val total = (end.toEpochMilli() - start.toEpochMilli()).coerceAtLeast(1L)
                                    // A current time before the start gives negative elapsed time,
                                    // which is clamped to 0. For example, with a program from
                                    // 20:00 to 21:00 and the current time 20:15, elapsed is 900000
                                    // ms out of 3600000 ms, giving 0.25.
                                    val elapsed = (now.toEpochMilli() - start.toEpochMilli()).coerceAtLeast(0L)
                                    (elapsed.toFloat() / total.toFloat()).coerceIn(0f, 1f)
                                } else 0f
                            }
                            // Because this block is keyed only by `program`, the fraction is taken
                            // from the clock when the program value changes, not on every frame.
                            frac to title
                        }
                        Text(text = programText, color = Color.White, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        // The lambda form of `progress` reads the remembered fraction when the
                        // indicator draws.
                        LinearProgressIndicator(progress = { progressFraction }, modifier = Modifier.height(3.dp), color = accent, trackColor = Color.White.copy(alpha = 0.2f))

                        // Next line
                        val nextText = remember(nextProgram) {
                            val t = nextProgram?.title ?: "No upcoming info"
                            val when1 = nextProgram?.let {
                                val s = runCatching { Instant.parse(it.startTime) }.getOrNull()
                                // The formatter uses the device's default zone, so the start
                                // instant is shown as local wall-clock hours and minutes.
                                val fmt = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
                                if (s != null) fmt.format(s) else ""
                            } ?: ""
                            // When there is no next program, or its start time fails to parse, the
                            // bullet and time are dropped and only `Next:` plus the title remains.
                            if (when1.isBlank()) "Next: $t" else "Next: $t  •  $when1"
                        }
                        Text(text = nextText, color = nextClr, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }
    }
}
