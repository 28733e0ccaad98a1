/*
 * Draws a TV program guide: a fixed channel column, a time header and one row per channel whose
 * program cells scroll sideways. epgGrid builds hourly time slots from the given time. For each
 * channel it passes that channel's programs and the slots to timelineRow, which turns them into
 * program and gap segments measured in minutes and sized at hourWidthDp per 60 minutes. The header
 * and every row share one ScrollState, so they scroll together, and a Canvas overlay uses the same
 * offset to place the current-time line. parseDateTime reads the program time strings, and
 * timeFormatter renders all clock text.
 */
package app.player2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.FavoriteIndicator
import app.theme.accentColor
import app.theme.backgroundColor
import app.theme.liveColor
import app.theme.onLiveColor
import app.theme.surfaceColor
import app.theme.surfaceFocusedColor
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvemex.tv.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Shared by programCell and timeLabel; 24-hour, zero-padded, so 9:05 in the evening prints as
 * "21:05" and in the morning as "09:05".
 */
val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

@Composable
internal fun channelItem(channel: LiveTvChannelUi, modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Local focus flag that drives the scale, background and border below; it is not hoisted, so
    // callers cannot read it.
    val focused = remember { mutableStateOf(false) }
    val background = if (focused.value) surfaceFocusedColor() else backgroundColor()
    val accent = accentColor()
    Box(
        modifier = modifier
            .padding(4.dp)
            .fillMaxHeight()
            .scale(if (focused.value) 1.05f else 1f)
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .border(
                if (focused.value) 2.dp else 0.dp,
                if (!focused.value) Color.Transparent else accent,
                RoundedCornerShape(4.dp)
            )
            .onFocusChanged { state ->
                focused.value = state.isFocused
                // Gaining focus also calls onLongClick, so the parent hears about focus moves
                // through the same callback used for the long-press action.
                if (state.isFocused) onLongClick()
            }
            .onKeyEvent { event ->
                // DPAD center / Enter activates the item
                if (event.type == KeyEventType.KeyUp && (event.key == Key.Enter || event.key == Key.DirectionCenter)) {
                    // Only KeyUp is handled, and returning true consumes it; every other key
                    // returns false so D-pad focus navigation still reaches the focus system.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp)
    ) {
        // The name takes all space left after the logo and any badges, and is ellipsized to one
        // line when it doesn't fit.
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            channelLogo(channel.imageUrl, channel.title)
            Text(
                text = channel.title,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Badges are independent, so a channel can show offline, radio and favorite markers
            // side by side, in that order.
            if (channel.isOffline) {
                offlineBadge()
            }
            if (channel.isRadio) {
                radioBadge()
            }
            if (channel.isFavorite) {
                FavoriteIndicator(modifier = Modifier.padding(start = 6.dp))
            }
        }
    }
}

@Composable
fun timelineRow(channel: LiveTvChannelUi, items: List<ProgramItem>, timeSlots: List<LocalDateTime>, hourWidthDp: Float, channelWidthDp: Float, scrollState: ScrollState, onProgramClick: (ProgramItem) -> Unit, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Splits the visible window into program segments and empty gaps, in minutes
    val segmentsList = remember(items, timeSlots) {
        // With no slots there is no window to measure against, so the row shows only the channel
        // item and hasLive stays false.
        if (timeSlots.isEmpty()) return@remember emptyList<TimelineItem>()
        val start = timeSlots.first()
        // Each slot covers one hour, so the window ends an hour after the last slot start; slots
        // 19:30, 20:30 and 21:30 give a window of 19:30 to 22:30.
        val end = timeSlots.last().plusHours(1)
        val now = LocalDateTime.now()
        val out = mutableListOf<TimelineItem>()
        // Programs whose start or end cannot be parsed are dropped. Overlap uses strict
        // comparisons, so a program ending exactly at the window start or starting exactly at its
        // end is excluded.
        val slots = items.mapNotNull { program ->
            val s0 = parseDateTime(program.startTime) ?: return@mapNotNull null
            val e0 = parseDateTime(program.endTime) ?: return@mapNotNull null
            if (e0.isAfter(start) && s0.isBefore(end)) ProgramSlot(program, s0, e0) else null
        }
        // cursor marks how far the timeline has been filled. Sorting by start lets each program be
        // compared only with the end of what came before.
        var cursor = start
        slots.sortedBy { it.start }.forEach { slot ->
            var slotStart = slot.start
            val slotEnd = slot.end
            if (slotStart.isAfter(cursor)) {
                // Time between the filled part and this program becomes an empty gap; with cursor
                // 20:00 and a program at 20:15, a 15-minute Gap is added.
                val gapMinutes = Duration.between(cursor, slotStart).toMinutes()
                if (gapMinutes > 0) {
                    out.add(Gap(gapMinutes.toInt()))
                }
            }
            if (slotStart.isAfter(cursor)) cursor = slotStart else slotStart = cursor
            // A program that began before the window is clipped to the window start; a 19:00 to
            // 20:00 program in a 19:30 window yields 30 minutes.
            if (slotStart.isBefore(start)) slotStart = start
            // The end is likewise clipped to the window end, so no segment extends past the last
            // slot.
            val minutes = Duration.between(slotStart, if (slotEnd.isAfter(end)) end else slotEnd).toMinutes()
            // Segments that round down to zero whole minutes are skipped. isPast is true when the
            // program ends at or before the moment this block ran.
            if (minutes > 0) {
                out.add(ProgramSegment(slot.program, minutes.toInt(), !slotEnd.isAfter(now)))
            }
            // Advancing only when the end is later keeps cursor from moving backwards when a short
            // program lies inside an earlier, longer one.
            if (slotEnd.isAfter(cursor)) cursor = slotEnd
        }
        // Fills the rest of the window after the last program; if the last program ends at 21:00
        // in a window ending at 22:30, a 90-minute Gap is added.
        if (cursor.isBefore(end)) {
            val gapDuration = Duration.between(cursor, end)
            if (gapDuration.toMinutes() > 0) {
                out.add(Gap(gapDuration.toMinutes().toInt()))
            }
        }
        // The list is cached until items or timeSlots change, so isPast is not refreshed just
        // because the clock moves on.
        out
    }
    // One requester lets the channel item send right-key focus directly to a live program cell
    // instead of the nearest cell.
    val liveRequester = remember { FocusRequester() }
    val hasLive = segmentsList.any { it is ProgramSegment && it.program.isLive }
    // Fixed 54dp rows keep every channel the same height.
    Row(modifier = Modifier.fillMaxWidth().height(54.dp)) {
        channelItem(
            channel = channel,
            modifier = Modifier
                .width(channelWidthDp.dp)
                .fillMaxHeight()
                .then(if (hasLive) Modifier.focusProperties { right = liveRequester } else Modifier),
            onClick = onClick,
            onLongClick = onLongClick
        )
        // Uses the grid's shared ScrollState, so this row scrolls in step with the header and with
        // every other row.
        Row(modifier = Modifier.fillMaxHeight().horizontalScroll(scrollState)) {
            // Widths come from minutes: with hourWidthDp 240, a 45-minute program is 240 / 60 * 45
            // = 180dp wide. Gaps are sized the same way but drawn as empty boxes.
            segmentsList.forEach { s0 ->
                when (s0) {
                    is ProgramSegment -> programCell(
                        program = s0.program,
                        widthDp = hourWidthDp / 60 * s0.minutes,
                        isLive = s0.program.isLive,
                        isPast = s0.isPast,
                        isCurrent = isCurrentlyLive(channel, s0.program),
                        onClick = { onProgramClick(s0.program) },
                        onLongClick = onLongClick,
                        modifier = if (s0.program.isLive) Modifier.focusRequester(liveRequester) else Modifier
                    )
                    is Gap -> Box(
                        modifier = Modifier
                            .width((hourWidthDp / 60 * s0.durationMinutes).dp)
                            .fillMaxHeight()
                            .padding(4.dp)
                            .border(0.dp, Color.Transparent, RectangleShape)
                    )
                }
            }
        }
    }
}

@Composable
fun channelLogo(url: String?, name: String) {
    // Keyed on url, so a failure for one logo is forgotten when the channel's url changes and the
    // new image is tried.
    val error = remember(url) { mutableStateOf(false) }
    val initials = remember(name) {
        // Takes the first letter of up to two words, upper-cased: "news channel hd" gives "NC". A
        // blank name gives "TV".
        name.trim().split(Regex("\\s+")).filter { p -> p.isNotBlank() }.take(2).mapNotNull { p -> p.firstOrNull()?.uppercaseChar() }.joinToString("").ifBlank { "TV" }
    }
    Box(
        modifier = Modifier.size(32.dp).padding(2.dp).clip(RoundedCornerShape(4.dp)).background(Color(0xFF162638)),
        contentAlignment = Alignment.Center
    ) {
        // Initials are shown when there is no url or after the image failed to load.
        if (url.isNullOrBlank() || error.value) {
            Text(text = initials, color = Color.White, fontSize = 8.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        } else {
            val request = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .addHeader(
                    "User-Agent",
                    "Mozilla/5.0 (Linux; Android TV; SampleTV/3.0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Safari/537.36"
                )
                .addHeader("Accept", "image/avif,image/webp,image/apng,image/*,*/*;q=0.8")
                .crossfade(true)
                .build()
            // onError switches error on, which recomposes this box into the initials branch.
            AsyncImage(
                model = request,
                contentDescription = name,
                modifier = Modifier.fillMaxSize().padding(3.dp),
                onError = {
                    error.value = true
                },
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun offlineBadge(modifier: Modifier = Modifier) {
    // Same gray pill as radioBadge, with only the label changed; the leading 6dp separates it from
    // the text before it.
    Box(
        modifier = modifier
            .padding(start = 6.dp)
            .background(Color(0xFF475569), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        // Label comes from string resources so it can be localized.
        Text(text = stringResource(id = R.string.live_tv_channel_offline_badge), color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}

@Composable
fun radioBadge(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(start = 6.dp)
            .background(Color(0xFF475569), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        // Same layout as offlineBadge; only the string resource differs.
        Text(text = stringResource(id = R.string.live_tv_channel_radio_badge), color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}

@Composable
fun programCell(program: ProgramItem, widthDp: Float, isLive: Boolean, isPast: Boolean, isCurrent: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier) {
    // Tracks focus, like channelItem's flag; it picks the focused background, white title and
    // accent border.
    val selected = remember { mutableStateOf(false) }
    val focusedBackground = surfaceFocusedColor()
    val liveBackground = liveColor()
    val surface = surfaceColor()
    val accent = accentColor()
    // Priority runs focus, then live, then upcoming, then past; a past, unfocused, non-live
    // program gets the surface color at 45% alpha.
    val background = if (selected.value) {
        focusedBackground
    } else if (isLive) {
        surfaceFocusedColor().copy(alpha = 0.5f)
    } else if (!isPast) {
        surface
    } else {
        surface.copy(alpha = 0.45f)
    }
    Box(
        modifier = modifier
            .width(widthDp.dp)
            .padding(2.dp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .border(
                if (selected.value) 2.dp else 0.dp,
                if (!selected.value) Color.Transparent else accent,
                RoundedCornerShape(4.dp)
            )
            .onFocusChanged { state ->
                selected.value = state.isFocused
                // As in channelItem, gaining focus also calls onLongClick.
                if (state.isFocused) onLongClick()
            }
            .onKeyEvent { event ->
                // DPAD center / Enter activates the program
                if (event.type == KeyEventType.KeyUp && (event.key == Key.Enter || event.key == Key.DirectionCenter)) {
                    // KeyUp Enter or D-pad center activates the cell and consumes the event. Other
                    // keys pass through for focus movement.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .clickable(onClick = onClick)
            .padding(horizontal = if (widthDp >= 120f) 8.dp else 6.dp, vertical = 6.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Narrow cells show only the title, wide cells add the time range and indicators
        if (widthDp >= 40f && widthDp < 120f) {
            // Cells narrower than 40dp match neither branch and show no content. In this middle
            // range a small dot marks live programs before the title.
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (program.isLive) {
                    Box(modifier = Modifier.padding(end = 4.dp).size(6.dp).background(liveBackground, CircleShape))
                }
                Text(
                    text = program.title,
                    color = if (selected.value) Color.White else if (isPast) Color(0xFF94A3B8) else Color(0xFFE2E8F0),
                    fontSize = 13.sp,
                    fontWeight = if (isLive) FontWeight.SemiBold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
        // 120dp and up gets a two-line layout: the title, then a row with an optional play icon,
        // LIVE badge and time range.
        if (widthDp >= 120f) {
            Column(verticalArrangement = Arrangement.Center) {
                Text(
                    text = program.title,
                    color = if (selected.value) Color.White else if (isPast) Color(0xFF94A3B8) else Color(0xFFE2E8F0),
                    fontSize = 13.sp,
                    fontWeight = if (isLive) FontWeight.SemiBold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // isCurrent comes from isCurrentlyLive and is computed separately from
                    // program.isLive.
                    if (isCurrent) {
                        Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = null,
                            modifier = Modifier.padding(end = 4.dp).size(12.dp),
                            tint = accentColor()
                        )
                    }
                    // The text badge needs extra room, so it appears only from 150dp; narrower
                    // wide cells show no live marker in this row.
                    if (program.isLive && widthDp >= 150f) {
                        Box(
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .background(liveBackground, RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                        ) {
                            Text(text = "LIVE", color = onLiveColor(), fontSize = 9.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    // Times are parsed again here rather than reused from timelineRow, so the
                    // label shows the program's full times, not the clipped ones.
                    val start = parseDateTime(program.startTime)
                    val end = parseDateTime(program.endTime)
                    // If either time fails to parse the range is empty, but the Text still takes
                    // its line.
                    val range = if (start != null && end != null) {
                        "${start.format(timeFormatter)} - ${end.format(timeFormatter)}"
                    } else {
                        ""
                    }
                    Text(
                        text = range,
                        color = if (selected.value) Color.White.copy(alpha = 0.9f) else Color(0xFF94A3B8),
                        fontSize = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun epgGrid(channels: List<LiveTvChannelUi>, epgData: Map<String, List<ProgramItem>>, time: LocalDateTime, hours: Int, channelWidthDp: Float, hourWidthDp: Float, onChannelClick: (LiveTvChannelUi) -> Unit, onProgramClick: (ProgramItem) -> Unit, onLongClick: (LiveTvChannelUi) -> Unit, modifier: Modifier = Modifier) {
    val background = backgroundColor()
    val accent = accentColor()
    val headerHeight = 48f
    // Truncating to whole minutes keeps the slot and marker math stable; remember(time) recomputes
    // only when the caller passes a new time.
    val base = remember(time) { time.withSecond(0).withNano(0) }
    // Hourly slots starting at the half hour at least 30 minutes before now
    val timeSlots = remember(base) {
        // Example: base 20:10 becomes 19:40, whose minute is at least 30, so slots start at 19:30;
        // base 20:45 becomes 20:15 and starts at 20:00.
        val minus = base.minusMinutes(30)
        val slotStart = minus.withMinute(if (minus.minute < 30) 0 else 30).withSecond(0).withNano(0)
        val list = mutableListOf<LocalDateTime>()
        var current = slotStart.withSecond(0).withNano(0)
        var i = 0
        // Produces exactly hours slots, one hour apart; hours of zero or less yields an empty
        // list, which leaves every row without segments and hides the marker.
        while (i < hours) {
            list.add(current)
            current = current.plusHours(1)
            i++
        }
        list
    }
    val listState = rememberLazyListState()
    val scrollState = rememberScrollState()
    val defaultSpec = LocalBringIntoViewSpec.current
    // Rebuilt only when the default spec or the list state changes; it is provided below, so
    // scrolling triggered by focus inside the LazyColumn goes through it.
    val bringIntoViewSpec = remember(defaultSpec, listState) { SyncedBringIntoViewSpec(defaultSpec, listState) }
    Box(modifier = modifier.fillMaxSize().background(background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().height(headerHeight.dp).background(background)) {
                // Empty spacer as wide as the channel column, so the time labels line up with the
                // program cells below.
                Box(modifier = Modifier.width(channelWidthDp.dp))
                // Same scrollState as the rows, so the header labels follow horizontal scrolling.
                Row(modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState).background(background)) {
                    timeSlots.forEach { item -> timeLabel(item, hourWidthDp) }
                }
            }
            CompositionLocalProvider(LocalBringIntoViewSpec provides bringIntoViewSpec) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    // Programs are looked up by channel id; a channel with no entry gets an empty
                    // list, and its row becomes a single gap.
                    items(channels) { ch ->
                        timelineRow(
                            channel = ch,
                            items = epgData[ch.id].orEmpty(),
                            timeSlots = timeSlots,
                            hourWidthDp = hourWidthDp,
                            channelWidthDp = channelWidthDp,
                            scrollState = scrollState,
                            onProgramClick = onProgramClick,
                            onClick = { onChannelClick(ch) },
                            onLongClick = { onLongClick(ch) }
                        )
                    }
                }
            }
        }
        // Current time marker over the timeline
        Canvas(modifier = Modifier.fillMaxSize()) {
            // With no slots there is no origin for the time axis, so nothing is drawn.
            val first = timeSlots.firstOrNull() ?: return@Canvas
            val minutes = Duration.between(first, base).toMinutes()
            // Example: channel column 200dp, hour width 240dp, first slot 19:30 and base 20:10
            // give 40 minutes, so x = 360dp in pixels minus the scroll offset. Reading scrollState
            // here redraws the line as the grid scrolls.
            val x = (channelWidthDp + hourWidthDp / 60 * minutes).dp.toPx() - scrollState.value
            // Once scrolling pushes the line left of the channel column it is hidden rather than
            // drawn over the channel names.
            if (x >= channelWidthDp.dp.toPx()) {
                // Starts below the header so the line covers only the rows.
                drawLine(
                    color = accent,
                    start = Offset(x, headerHeight.dp.toPx()),
                    end = Offset(x, size.height),
                    strokeWidth = 2.dp.toPx()
                )
            }
        }
    }
}

@Composable
fun timeLabel(time: LocalDateTime, widthDp: Float) {
    Box(
        modifier = Modifier
            .width(widthDp.dp)
            .fillMaxHeight()
            .drawBehind {
                // A 1dp vertical line on the left edge marks where each hour slot begins.
                drawLine(
                    color = Color(0xFF334155),
                    start = Offset.Zero,
                    end = Offset(0f, size.height),
                    strokeWidth = 1.dp.toPx()
                )
            },
        contentAlignment = Alignment.CenterStart
    ) {
        // Text is inset 8dp from that line and vertically centered.
        Text(
            text = time.format(timeFormatter),
            modifier = Modifier.padding(start = 8.dp),
            color = Color(0xFF94A3B8),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

fun parseDateTime(s: String): LocalDateTime? {
    // Blank input returns null at once; any parse error in the branches below is caught and also
    // returns null.
    return if (s.isBlank()) {
        null
    } else {
        try {
            // A trailing Z means UTC; the instant is converted to the device's default time zone.
            if (s.endsWith("Z")) {
                LocalDateTime.ofInstant(Instant.parse(s), ZoneId.systemDefault())
            } else if (s.length > 16 && s.contains("+")) {
                LocalDateTime.ofInstant(Instant.parse(s), ZoneId.systemDefault())
            } else if (s.length > 16 && s.substring(16).contains("-")) {
                LocalDateTime.ofInstant(Instant.parse(s), ZoneId.systemDefault())
            } else if (s.length >= 10 && s.contains("T")) {
                LocalDateTime.parse(s)
            } else if (s.length >= 5 && s.contains(":")) {
                // Bare "HH:mm" times are taken as today
                val time = LocalTime.parse(s.substring(0, 5))
                // Uses only the first five characters, so "21:05:30" becomes today at 21:05 with
                // seconds and nanos zeroed.
                LocalDateTime.now().withHour(time.hour).withMinute(time.minute).withSecond(0).withNano(0)
            } else {
                // Anything else, such as a date with no time, is treated as unparseable.
                null
            }
        } catch (_: Exception) {
            null
        }
    }
}
