/*
 * Shows a remote-driven events agenda. EventsScreen reads the view model's events, drops the ones
 * that have ended, sorts the rest by start, and filters them by a category picked with the chips
 * or the left/right keys. It owns the selection state (category, index, event id) and a clock
 * refreshed every 30 seconds. It passes these down to EventsAgendaContent, which lays out the chip
 * row, the event list with day separators, and a detail panel. The helpers at the bottom work out
 * status, progress, clock text and calendar day in the system time zone, and the composables call
 * them.
 */
@file:JvmName("EventsScreenComposablesKt")

package com.selvemex.tv.presentation.screens.events

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.Result
import app.ui.iptv.ErrorMessage
import com.selvemex.tv.presentation.components.LoadingIndicator
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds the day label from the event's start: no start gives "SIN FECHA", otherwise a relative
 * word or uppercased es-MX weekday, then the uppercased "d MMM" date.
 */
@Composable
fun DaySeparator(c: EventAgendaItem, now: Instant) {
    val date = localDateOf(c.startInstant)
    // Example: with today as the reference day, an event tomorrow reads "MAÑANA · <day> <MONTH>",
    // and one two days out shows its abbreviated weekday instead.
    val label = if (date == null) "SIN FECHA"
    else {
        val today = localDateOf(now) ?: LocalDate.now()
        // Branches are tried in order, so today wins before tomorrow; comparison is by calendar
        // day in the system zone, not by elapsed hours.
        val rel = when (date) {
            today -> "HOY"
            today.plusDays(1) -> "MAÑANA"
            else -> date.format(DateTimeFormatter.ofPattern("EEE", Locale("es", "MX")))
                .uppercase(Locale("es", "MX"))
        }
        "$rel · ${date.format(DateTimeFormatter.ofPattern("d MMM", Locale("es", "MX"))).uppercase(Locale("es","MX"))}"
    }
    Text(
        label,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color(0xFF8B95A7),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.6.sp
    )
}

/**
 * Stateless chip: the caller decides whether it is selected and what a click does; the label is
 * cut to one line with an ellipsis so long category names keep the 28dp height.
 */
@Composable
fun EventChip(text: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = Modifier.height(28.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = Color(0xFF111827),
            labelColor = Color(0xFF9CA3AF),
            selectedContainerColor = Color(0xFF073A55),
            selectedLabelColor = Color.White
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = Color(0xFF263244),
            selectedBorderColor = Color(0xFF1EA7E1)
        )
    )
}

/**
 * Detail view for the chosen event, or a placeholder when none is chosen; it reads the same now as
 * the list, so its badge agrees with the list's progress bars.
 */
@Composable
fun EventDetailPanel(c: EventAgendaItem?, now: Instant, modifier: Modifier) {
    Surface(
        modifier = modifier.fillMaxHeight(),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(10.dp),
        color = Color(0xFF0B1020)
    ) {
        // A null event comes from EventsScreen's getOrNull on an empty or shorter filtered list.
        if (c == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("Selecciona eventos para ver detalles", color = Color(0xFF94A3B8), fontSize = 13.sp)
            }
            // Leaves only the Surface content lambda, so the placeholder is the whole panel.
            return@Surface
        }
        val status = statusAt(c, now)
        Column(Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(9.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                EventStatusBadge(status)
                Text(c.category, color = Color(0xFFCBD5E1), fontSize = 11.sp, maxLines = 1)
            }
            Text(c.title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(
                "${formatTime(c.startInstant)} - ${formatTime(c.endInstant)}",
                color = Color(0xFF93C5FD),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(2.dp))
            Text("Canales disponibles", color = Color(0xFF9CA3AF), fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                // At most three channel rows are drawn; with five channels you get three rows and
                // "+2 canales más".
                c.channels.take(3).forEach { ch ->
                    Box(
                        Modifier.fillMaxWidth().height(34.dp)
                            .background(Color(0xFF11131D))
                            .padding(horizontal = 9.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(ch.name, color = Color(0xFFE5E7EB), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
                if (c.channels.size > 3) {
                    Text("+${c.channels.size - 3} canales más", color = Color(0xFF94A3B8), fontSize = 11.sp)
                }
            }
            Spacer(Modifier.height(6.dp))
            // Both buttons share one style, built by iterating the label list.
            listOf("Buscar canal similar", "Black-out list").forEach { label ->
                Button(
                    onClick = {},
                    modifier = Modifier.fillMaxWidth().height(32.dp),
                    contentPadding = PaddingValues(0.dp),
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF151723),
                        contentColor = Color(0xFFE5E7EB)
                    )
                ) {
                    Text(label, fontSize = 12.sp)
                }
            }
            // Weighted spacer takes the remaining height, pinning the scheduler button to the
            // bottom of the panel.
            Spacer(Modifier.weight(1f))
            Button(
                onClick = {},
                modifier = Modifier.fillMaxWidth().height(34.dp),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF182B1A))
            ) {
                Text("⏰+  Agregar al programador", fontSize = 12.sp, color = Color(0xFFCBD5E1))
            }
        }
    }
}

/**
 * Scrollable agenda; selectedIndex indexes into list, and onEventClick receives the tapped item,
 * not its index.
 */
@Composable
fun EventList(
    list: List<EventAgendaItem>,
    selectedIndex: Int,
    now: Instant,
    onEventClick: (EventAgendaItem) -> Unit,
    modifier: Modifier
) {
    val listState = rememberLazyListState()
    // Desplaza la lista para que la fila seleccionada (los separadores de
    // día van en el mismo ítem que su evento) quede visible.
    LaunchedEffect(selectedIndex, list.size) {
        if (list.isNotEmpty()) {
            // Clamps an index that may exceed a list that just shrank; the effect is keyed on
            // list.size so it reruns then.
            val idx = selectedIndex.coerceIn(0, list.size - 1)
            // Day separators are emitted inside their event's lazy item, so the event's index is
            // its row's item index.
            val rowIndex = idx
            val layout = listState.layoutInfo
            // Counts the items laid out right now, partly visible ones included; before the first
            // layout it is 0 and no scroll happens.
            val vh = layout.visibleItemsInfo.size
            val firstVisible = listState.firstVisibleItemIndex
            // Scrolls only when the row is outside the visible window: with firstVisible 4 and vh
            // 5 the window is 4..8, so index 10 scrolls to item 8 and index 6 does nothing.
            if (vh > 0 && (rowIndex < firstVisible || rowIndex > firstVisible + vh - 1)) {
                // Aims half a screen above the row to roughly center it, clamped so it never goes
                // below item 0.
                listState.animateScrollToItem((rowIndex - vh / 2).coerceAtLeast(0))
            }
        }
    }

    Surface(
        modifier = modifier.fillMaxHeight(),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(10.dp),
        color = Color(0xFF0B1020),
        tonalElevation = 0.dp
    ) {
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize().padding(9.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Items are keyed by event id, and Compose needs those keys to be unique within the
            // list.
            itemsIndexed(list, key = { _, e -> e.id }) { index, c ->
                val prevDate = if (index > 0) localDateOf(list[index - 1].startInstant) else null
                val curDate = localDateOf(c.startInstant)
                // A separator opens each new calendar day; given a list sorted by start, as
                // EventsScreen passes it, days stay contiguous, so each day gets one separator.
                if (index == 0 || prevDate != curDate) {
                    DaySeparator(c, now)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    EventRow(
                        c = c,
                        selected = index == selectedIndex,
                        status = statusAt(c, now),
                        fraction = progressFraction(c, now),
                        onClick = { onEventClick(c) }
                    )
                }
            }
            // Empty state is its own item, so it shares the list's padding and scroll.
            if (list.isEmpty()) {
                item {
                    Text(
                        "No hay eventos con esos filtros",
                        color = Color(0xFF9CA3AF),
                        fontSize = 14.sp,
                        modifier = Modifier.padding(20.dp)
                    )
                }
            }
        }
    }
}

/**
 * One agenda row: start time, a thin divider, the title, and a progress bar for live events;
 * selection changes the fill and shows a border.
 */
@Composable
fun EventRow(
    c: EventAgendaItem, selected: Boolean, status: EventStatus, fraction: Float,
    onClick: () -> Unit
) {
    val bgMain = Color(if (selected) 0xFF0D3346 else 0xFF111827)
    val borderC = if (selected) Color(0xFF18A7E6) else Color.Transparent
    // Clip comes before background and clickable so the fill and ripple stay rounded; padding is
    // last so the whole row, padding included, takes clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(bgMain)
            .border(1.dp, borderC, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.width(74.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(formatTime(c.startInstant), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Box(
            Modifier
                .width(1.dp)
                .height(30.dp)
                .background(Color(0xFF273449))
        )
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(c.title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1)
            // The bar is shown only for LIVE events; fraction is 0..1 from progressFraction.
            if (status == EventStatus.LIVE) {
                LinearProgressIndicator(
                    progress = { fraction },
                    modifier = Modifier.fillMaxWidth().padding(top = 5.dp).height(3.dp).clip(RoundedCornerShape(3.dp)),
                    color = Color(0xFFFF6A1A),
                    trackColor = Color(0xFF263244)
                )
            }
        }
    }
}

/**
 * Maps each EventStatus to a label and fill colour; both when expressions must cover every status
 * to compile.
 */
@Composable
fun EventStatusBadge(status: EventStatus) {
    val text = when (status) {
        EventStatus.LIVE -> "EN VIVO"
        EventStatus.UPCOMING -> "PRÓXIMO"
        EventStatus.ENDED -> "TERMINADO"
    }
    val bg = when (status) {
        EventStatus.LIVE -> Color(0xFFFF6A1A)
        EventStatus.UPCOMING -> Color(0xFF2A5CFF)
        EventStatus.ENDED -> Color(0xFF475569)
    }
    Text(
        text, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold,
        modifier = Modifier
            .clip(RoundedCornerShape(5.dp))
            .background(bg)
            .padding(horizontal = 7.dp, vertical = 4.dp)
    )
}

/**
 * Stateless layout: list holds category labels, and screenList with selectedEventIndex and
 * selectedEvent all come from EventsScreen's filtered state.
 */
@Composable
fun EventsAgendaContent(
    list: List<String>,
    selectedCategory: String,
    onCategory: (String) -> Unit,
    now: Instant,
    screenList: List<EventAgendaItem>,
    selectedEventIndex: Int,
    onEventClick: (EventAgendaItem) -> Unit,
    selectedEvent: EventAgendaItem?
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fila horizontal de chips de categoría.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(list) { category ->
                EventChip(text = category, selected = category == selectedCategory) {
                    onCategory(category)
                }
            }
        }
        
        // The formatter needs a zone to format an Instant's date fields, hence withZone; the style
        // follows the device locale.
        val isoDate = java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM)
            .withZone(java.time.ZoneId.systemDefault())
            .format(now)
        Text(
            "Hoy $isoDate · ahora ${formatTime(now)}",
            modifier = Modifier.padding(top = 6.dp, bottom = 8.dp),
            color = Color(0xFF8B95A7),
            fontSize = 11.sp
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Weights 1.18 and 0.82 sum to 2, so the list takes about 59% of the width and the
            // panel 41%, after the 14dp gap.
            EventList(screenList, selectedEventIndex, now, onEventClick, modifier = Modifier.weight(1.18f))
            EventDetailPanel(selectedEvent, now, modifier = Modifier.weight(0.82f))
        }
    }
}

/**
 * Owns all screen state and key handling; child composables only report clicks back through the
 * lambdas built here.
 */
@Composable
fun EventsScreen(
    onEventClick: (EventAgendaItem) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: EventsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    var selectedCategory by rememberSaveable { mutableStateOf("Todos") }
    // Index and id are both saved: the index drives drawing, and the id lets the selection follow
    // its event when the list changes.
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
    var selectedEventId by rememberSaveable { mutableStateOf<Long?>(null) }
    // Hora actual de la pantalla; se refresca periódicamente.
    var now by remember { mutableStateOf(Instant.now()) }
    val focusRequester = remember { FocusRequester() }
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Loads once on entry and tries to focus the root box; runCatching absorbs the exception
    // requestFocus throws if the requester is not attached yet.
    LaunchedEffect(Unit) {
        viewModel.loadEvents()
        runCatching { focusRequester.requestFocus() }
    }

    // Reloads and refocuses on every resume, for example when coming back from playback.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.loadEvents()
                runCatching { focusRequester.requestFocus() }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps it from outliving this composition or a replaced
        // lifecycle owner.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(Unit) {
        // Runs until the effect leaves composition; statuses and the ended-event filter therefore
        // lag real time by at most 30 seconds.
        while (true) {
            now = Instant.now()
            delay(30_000L)
        }
    }

    val allEvents = (uiState.events as? Result.Success<List<EventAgendaItem>>)?.data ?: emptyList()

    // Eventos que aún no terminan, ordenados por hora de inicio.
    val upcoming = remember(allEvents, now) {
        allEvents
            .filter { statusAt(it, now) != EventStatus.ENDED }
            .sortedWith(compareBy<EventAgendaItem> { it.startInstant })
    }
    val categories = remember(upcoming) {
        listOf("Todos") + upcoming.map { it.category }.toSet().toList().sorted()
    }
    val filtered = remember(upcoming, selectedCategory) {
        upcoming.filter { selectedCategory == "Todos" || it.category == selectedCategory }
    }
    // getOrNull gives null rather than throwing when the index is past the end.
    val selectedEvent = filtered.getOrNull(selectedIndex)

    LaunchedEffect(categories, selectedCategory) {
        if (selectedCategory !in categories) {
            selectedCategory = "Todos"
            selectedIndex = 0
            selectedEventId = null
        }
    }

    // Restaura la selección por id cuando cambia la lista filtrada.
    LaunchedEffect(filtered, selectedCategory, selectedEventId) {
        // Example: the selected id sits at index 3, an earlier event ends, and the id is now at
        // index 2, so the index becomes 2; an unknown id instead clamps, and an empty list gives
        // 0.
        val restored = selectedEventId?.let { id -> filtered.indexOfFirst { it.id == id } } ?: -1
        selectedIndex = if (restored >= 0) restored
        else selectedIndex.coerceIn(0, (filtered.size - 1).coerceAtLeast(0))
    }

    // focusRequester is applied before focusable so it attaches to this box's focus target;
    // onPreviewKeyEvent sees D-pad keys before any child.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF08090D))
            .focusRequester(focusRequester)
            .focusable()
            .onPreviewKeyEvent { keyEvent ->
                if (keyEvent.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                // Only KeyDown is handled, so each press moves once; returning true consumes the
                // key.
                when (keyEvent.key) {
                    Key.DirectionDown -> {
                        if (filtered.isNotEmpty()) {
                            // Stops at the last row instead of wrapping, and records the id so the
                            // restore effect keeps this event.
                            selectedIndex = (selectedIndex + 1).coerceAtMost(filtered.size - 1)
                            selectedEventId = filtered[selectedIndex].id
                        }
                        true
                    }
                    Key.DirectionUp -> {
                        if (filtered.isNotEmpty()) {
                            selectedIndex = (selectedIndex - 1).coerceAtLeast(0)
                            selectedEventId = filtered[selectedIndex].id
                        }
                        true
                    }
                    Key.DirectionLeft, Key.DirectionRight -> {
                        // An unknown category counts as index 0; at either end the next index is
                        // out of range, so nothing changes but the key is still consumed.
                        val current = categories.indexOf(selectedCategory).coerceAtLeast(0)
                        val next = if (keyEvent.key == Key.DirectionRight) current + 1 else current - 1
                        if (next in categories.indices) {
                            selectedCategory = categories[next]
                            selectedIndex = 0
                            selectedEventId = null
                        }
                        true
                    }
                    // With no selection it returns false, letting the key pass on.
                    Key.DirectionCenter, Key.Enter -> {
                        val item = selectedEvent
                        if (item == null) {
                            false
                        } else {
                            // Ended events were filtered out, so any non-upcoming item here is
                            // LIVE; an event with no start is UPCOMING and only shows the toast.
                            if (statusAt(item, now) == EventStatus.UPCOMING) {
                                Toast.makeText(context, "El evento aún no comienza", Toast.LENGTH_SHORT).show()
                            } else {
                                onEventClick(item)
                            }
                            true
                        }
                    }
                    else -> false
                }
            }
    ) {
        Column(Modifier.fillMaxSize()) {
            EventsTopBar(onNavigateBack, filtered.size)
            when (val result = uiState.events) {
                is Result.Loading -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                }
                is Result.Error -> {
                    // The exception's message is shown when present, otherwise the localized
                    // string.
                    val message = result.exception.message
                        ?: stringResource(R.string.error_loading_events)
                    // Retry goes through the same loadEvents as entry and resume.
                    ErrorMessage(message = message, onRetry = { viewModel.loadEvents() })
                }
                is Result.Success<*> -> {
                    EventsAgendaContent(
                        categories,
                        selectedCategory,
                        { category ->
                            selectedCategory = category
                            selectedIndex = 0
                            selectedEventId = null
                        },
                        now,
                        filtered,
                        selectedIndex,
                        { item ->
                            val idx = filtered.indexOf(item)
                            if (idx >= 0) {
                                selectedIndex = idx
                                selectedEventId = item.id
                            }
                        },
                        selectedEvent
                    )
                }
            }
        }
    }
}

/**
 * The count shown is the filtered size, so it follows the chosen category and excludes ended
 * events.
 */
@Composable
fun EventsTopBar(onNavigateBack: () -> Unit, eventCount: Int) {
    Surface(color = Color(0xFF11131B)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            TextButton(onClick = onNavigateBack) {
                Text("Volver", color = Color.White)
            }
            Text("Eventos", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text("$eventCount eventos", color = Color(0xFF8B95A7), fontSize = 12.sp)
        }
    }
}

/**
 * Two equal-weight rules on either side keep the "AHORA hh:mm" label centered.
 */
@Composable
fun NowLine(now: Instant) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.weight(1f).height(1.dp).background(Color(0xFFFF6A1A)))
        Text(
            "AHORA ".plus(formatTime(now)),
            color = Color(0xFFFF6A1A),
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
        Box(Modifier.weight(1f).height(1.dp).background(Color(0xFFFF6A1A)))
    }
}

// Fracción transcurrida del evento, entre 0 y 1; 0 si le falta inicio o fin.
fun progressFraction(c: EventAgendaItem, now: Instant): Float {
    val start = c.startInstant ?: return 0f
    val end = c.endInstant ?: return 0f
    // At least 1 ms, so a zero or negative length cannot divide by zero.
    val total = Duration.between(start, end).toMillis().coerceAtLeast(1L)
    // Example: start 20:00, end 22:00, now 20:30 gives 30 of 120 minutes, so 0.25; before the
    // start it clamps to 0, after the end to 1.
    return Duration.between(start, now).toMillis().coerceIn(0L, total).toFloat() / total
}

/**
 * Checked in order: ENDED, then LIVE, then UPCOMING. End is exclusive, so at exactly 22:00 an
 * event ending 22:00 is ENDED.
 */
fun statusAt(c: EventAgendaItem, now: Instant): EventStatus {
    // A missing start always means UPCOMING, even if the end has passed.
    val start = c.startInstant ?: return EventStatus.UPCOMING
    val end = c.endInstant
    // With no end, an event that has started stays LIVE indefinitely.
    return if (end != null && !end.isAfter(now)) EventStatus.ENDED
    else if (!start.isAfter(now) && (end == null || end.isAfter(now))) EventStatus.LIVE
    else EventStatus.UPCOMING
}

/**
 * 24-hour clock in the system zone; a missing instant shows "--:--" so rows keep their layout.
 */
fun formatTime(instant: Instant?): String {
    if (instant == null) return "--:--"
    return DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault()).format(instant)
}

/**
 * Calendar day in the system zone, used for day grouping and relative labels; null in gives null
 * out.
 */
fun localDateOf(instant: Instant?): LocalDate? =
    instant?.atZone(ZoneId.systemDefault())?.toLocalDate()
