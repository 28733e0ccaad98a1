/*
 * Builds the Compose UI for a TV live-channel side panel and a per-channel programme guide.
 * EPGOverlaySection copies the incoming programme list into remembered state and draws it as a
 * lazy list of EPGProgramCard rows. It does not keep a selection of its own: arrow keys, both on
 * the container and on each card, report the new index through onFocusIndexChanged, and the caller
 * passes it back as selectedIndex. ModernChannelSelector sorts the channels by numeric id and
 * slides ChannelSelectorPanel in from the right. SimpleChannelItem draws one channel row, styles
 * it by real focus, caller focus and selection, and turns Enter and Right keys into callbacks.
 */
package com.selvemex.tv.presentation.components.livetv

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.domain.model.ScheduledRecording
import com.selvemex.tv.presentation.components.common.ChannelLogoImage
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Top-level ARGB colours shared by the composables below; the ones without private are visible to
 * any code in the module.
 */
private val deepBackgroundColor = Color(0xFF0F1114)
val backgroundColor = Color(0xFF12161B)
val cardColor = Color(0xFF161B22)
private val surfaceColor = Color(0xFF0F1318)
val accentColor = Color(0xFF58A6FF)  // soft blue
val highlightColor = Color(0xFF4CAF50)  // green for the selected channel
private val warningColor = Color(0xFFFF9800)
val badgeColor = Color(0xFFE53E3E)   // red for LIVE badges
val mutedTextColor = Color(0xFF8B949E)

// ==================== MODERN EPG OVERLAY ====================

@Suppress("UNUSED_PARAMETER")
@Composable
fun EPGOverlaySection(
    stream: ContentStream,
    programs: List<EPGProgram>,
    containerFocusRequester: FocusRequester,
    showFocus: Boolean,
    selectedIndex: Int,
    channelSyncMap: Map<String, ScheduledRecording>,
    isExpanded: Boolean,
    isLoading: Boolean,
    isActive: Boolean,
    onBack: () -> Unit,
    onLoadMore: () -> Unit,
    onFocusIndexChanged: (Int) -> Unit,
    onProgramSelected: (EPGProgram) -> Unit
) {
    // Cache items to prevent recreation on streams updates
    val stableProgramItems = remember { mutableStateOf<List<EPGProgram>>(emptyList()) }

    // The copy happens after composition, so on the first frame the list is still empty and the
    // spinner or empty message shows for that frame. Compose compares keys with equals and List
    // equality is structural, so a new list with the same content does not restart this effect.
    LaunchedEffect(programs) {
        stableProgramItems.value = programs
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor.copy(alpha = 0.80f))
            .padding(16.dp)
            .focusRequester(containerFocusRequester)
            .focusable(isActive)
            .onKeyEvent { event ->
                if (!isActive || event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // The container gets key events only while the overlay is active, and only KeyDown
                // events. Up and Down return true even at the ends of the list, so the key is
                // always consumed there: with selectedIndex 0, Up fires no callback and focus
                // still cannot leave the overlay.
                when (event.key) {
                    Key.DirectionUp -> {
                        if (selectedIndex > 0) onFocusIndexChanged(selectedIndex - 1)
                        true
                    }
                    Key.DirectionDown -> {
                        // On an empty list lastIndex is -1, so Down never asks for a new index.
                        if (selectedIndex < stableProgramItems.value.lastIndex) onFocusIndexChanged(selectedIndex + 1)
                        true
                    }
                    // Left and the Back key both close the overlay through onBack.
                    Key.DirectionLeft, Key.Back -> {
                        onBack()
                        true
                    }
                    else -> false
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header holds only the channel title, cut to one line with an ellipsis.
            Text(stream.title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }

        // Program list
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // The spinner shows only while loading with nothing cached. A reload that keeps old
            // items leaves the list on screen.
            if (isLoading && stableProgramItems.value.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = accentColor, strokeWidth = 2.dp)
                }
            } else if (stableProgramItems.value.isEmpty()) {
                // The empty message shows whenever loading has finished and the cached list is
                // empty.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.channels_no_programming), fontSize = 14.sp, color = mutedTextColor, textAlign = TextAlign.Center)
                        Text(stringResource(R.string.channels_press_back), fontSize = 12.sp, color = mutedTextColor.copy(alpha = 0.6f), textAlign = TextAlign.Center)
                    }
                }
            } else {
                // This state lives inside the non-empty branch, so the scroll position is lost if
                // the list becomes empty and then fills again.
                val lazyListState = rememberLazyListState()

                // Keep the selected program in view
                LaunchedEffect(selectedIndex) {
                    // The range check skips indexes that point past a shorter list. A newer
                    // selectedIndex cancels a scroll animation that is still running and starts a
                    // new one.
                    if (selectedIndex in stableProgramItems.value.indices) {
                        lazyListState.animateScrollToItem(selectedIndex)
                    }
                }

                LazyColumn(
                    state = lazyListState,
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The snapshot is read once per pass, so the bounds checks in the callbacks
                    // below use the same list that the rows were built from.
                    val items = stableProgramItems.value
                    itemsIndexed(items) { index, program ->
                        val isCurrentlyFocused = isActive && (index == selectedIndex)
                        val itemFocusRequester = remember { FocusRequester() }

                        // A card is highlighted only when showFocus is set, the overlay is active
                        // and its index matches selectedIndex. It is marked scheduled when its
                        // title is a key in channelSyncMap. The card's key handler sees an event
                        // before the container does, and it returns true, so the container's
                        // bounds logic does not run again. Down on the last card calls onLoadMore
                        // instead of moving.
                        EPGProgramCard(
                            program = program,
                            isFocused = showFocus && isCurrentlyFocused,
                            isScheduled = channelSyncMap.containsKey(program.title),
                            isMasterFocused = isActive,
                            masterListFocusRequester = itemFocusRequester,
                            index = index,
                            itemCount = items.size,
                            onFocused = { focused ->
                                if (focused) onFocusIndexChanged(index)
                            },
                            onNavigateUp = {
                                if (index > 0) onFocusIndexChanged(index - 1)
                            },
                            onNavigateDown = {
                                if (index < items.lastIndex) onFocusIndexChanged(index + 1) else onLoadMore()
                            },
                            onBack = onBack,
                            onProgramClick = onProgramSelected
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one programme row. All of its key handling goes to callbacks, so the parent list decides
 * what Up, Down, Back and select do, including the load-more case.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EPGProgramCard(
    program: EPGProgram,
    isFocused: Boolean,
    isScheduled: Boolean,
    isMasterFocused: Boolean,
    masterListFocusRequester: FocusRequester,
    index: Int,
    itemCount: Int,
    onFocused: (Boolean) -> Unit,
    onNavigateUp: () -> Unit,
    onNavigateDown: () -> Unit,
    onBack: () -> Unit,
    onProgramClick: (EPGProgram) -> Unit
) {
    // onFocusChanged sits before focusable, so it sees this card's own focus changes and reports
    // them to the parent as index updates. focusable(isMasterFocused) takes the card out of focus
    // traversal while the overlay is inactive.
    val modifier = Modifier
        .fillMaxWidth()
        .focusRequester(masterListFocusRequester)
        .onFocusChanged { onFocused(it.isFocused) }
        .focusable(isMasterFocused)
        .onKeyEvent {
            // This guard matches the container's: an inactive overlay or a key-up event passes
            // through without being consumed.
            if (!isMasterFocused || it.type != KeyEventType.KeyDown) return@onKeyEvent false
            when (it.key) {
                Key.DirectionUp -> {
                    onNavigateUp()
                    true
                }
                Key.DirectionDown -> {
                    onNavigateDown()
                    true
                }
                Key.DirectionLeft, Key.Back -> {
                    onBack()
                    true
                }
                // Both the Enter key and the D-pad centre key select the programme.
                Key.Enter, Key.DirectionCenter -> {
                    onProgramClick(program)
                    true
                }
                else -> false
            }
        }

    // A scheduled programme gets a slightly lighter blue-grey fill instead of the plain card
    // colour.
    val background = if (isScheduled) Color(0xFF1E2732) else cardColor

    // With square corners and no elevation, the cards read as list rows separated only by the 4dp
    // gaps in the list.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = background),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The start time keeps its natural width, and the weighted title fills the rest of the row
        // and is cut with an ellipsis. Both texts turn accent blue while the card is highlighted.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Time
            Text(
                text = formatInstantAsLocalTime(program.startTime),
                color = if (isFocused) accentColor else Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Black
            )

            // Info
            Text(
                text = program.title,
                modifier = Modifier.weight(1f),
                color = if (isFocused) accentColor else Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * The entry point for the channel panel. It sorts the channels and wraps ChannelSelectorPanel in
 * an animation that is driven by isExpanded.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ModernChannelSelector(
    isExpanded: Boolean,
    channels: List<ContentStream>,
    currentChannelId: String?,
    onChannelSelected: (ContentStream) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    viewModel: EPGViewModel,
    programsByChannel: Map<String, List<EPGProgram>>,
    channelSyncMap: Map<String, ScheduledRecording>,
    programs: List<EPGProgram>,
    selectedCategory: String,
    onCategorySelected: (String) -> Unit
) {
    // The context and coroutine scope are taken here and passed down to the panel.
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Channels in display order
    val sortedChannels = remember(channels) {
        // Ids that parse as integers come first, in numeric order. Any other id maps to
        // Int.MAX_VALUE and goes last. sortedBy is stable, so those keep their input order: ids
        // "10", "abc", "2" sort to "2", "10", "abc", and "007" sorts as 7. The result is
        // recomputed only when the channels list changes.
        channels.sortedBy { it.id.toIntOrNull() ?: Int.MAX_VALUE }
    }

    // An offset of fullWidth starts and ends the panel fully off the right edge. The panel enters
    // in 150 ms with ease-out and leaves in 120 ms with ease-in, fading at the same time.
    AnimatedVisibility(
        visible = isExpanded,
        enter = slideInHorizontally(
            initialOffsetX = { fullWidth -> fullWidth },
            animationSpec = tween(durationMillis = 150, easing = EaseOutCubic)
        ) + fadeIn(animationSpec = tween(150)),
        exit = slideOutHorizontally(
            targetOffsetX = { fullWidth -> fullWidth },
            animationSpec = tween(durationMillis = 120, easing = EaseInCubic)
        ) + fadeOut(animationSpec = tween(120))
    ) {
        // The panel receives both the raw channels list and the sorted copy.
        ChannelSelectorPanel(
            modifier = modifier,
            viewModel = viewModel,
            isExpanded = isExpanded,
            channels = channels,
            currentChannelId = currentChannelId,
            programs = programs,
            sortedChannels = sortedChannels,
            scope = scope,
            programsByChannel = programsByChannel,
            onChannelSelected = onChannelSelected,
            onDismiss = onDismiss,
            context = context,
            selectedCategory = selectedCategory,
            onCategorySelected = onCategorySelected
        )
    }
}

// ==================== SIMPLE CHANNEL ITEM ====================

@Suppress("UNUSED_PARAMETER")
@Composable
fun SimpleChannelItem(
    stream: ContentStream,
    currentProgram: EPGProgram?,
    isSelected: Boolean,
    isFocused: Boolean,
    isEpgAvailable: Boolean,
    onClick: (ContentStream) -> Unit,
    onFocused: () -> Unit,
    onOpenEpg: () -> Unit,
    onLongClick: () -> Unit = {}
) {
    // hasFocus tracks this row's real focus state, while isFocused is the caller's own idea of
    // focus. Either one counts for the highlight.
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val hasFocus = remember { mutableStateOf(false) }

    // For the fill, focus takes priority over selection: a row that is both focused and selected
    // shows the blue tint, not the green one.
    val background = when {
        hasFocus.value || isFocused -> accentColor.copy(alpha = 0.15f)
        isSelected -> highlightColor.copy(alpha = 0.15f)
        else -> Color.Transparent
    }

    val borderColor = when {
        hasFocus.value || isFocused -> accentColor
        isSelected -> highlightColor
        else -> Color.Transparent
    }

    // Move focus to the selected channel
    LaunchedEffect(isSelected) {
        // Keyed on isSelected, this grabs focus when a row is composed already selected or becomes
        // selected. It does not fire again while the row stays selected.
        if (isSelected) focusRequester.requestFocus()
    }

    // The width order differs from the colour order: selection wins here. A row that is both
    // selected and focused gets a 2dp border in the blue focus colour.
    val borderWidth = when {
        isSelected -> 2.dp
        isFocused -> 1.dp
        hasFocus.value -> 1.dp
        else -> 0.dp
    }

    // Fixed height for every channel row
    val modifier = Modifier
        .fillMaxWidth()
        .height(70.dp)
        .focusRequester(focusRequester)
        .onFocusChanged {
            // onFocused fires only when focus is gained, never when it is lost.
            hasFocus.value = it.isFocused
            if (it.isFocused) onFocused()
        }
        .focusable(interactionSource = interactionSource)
        .onKeyEvent { event ->
            if (!hasFocus.value || event.type != KeyEventType.KeyDown) return@onKeyEvent false
            // Keys are handled only while this row really holds focus, which is hasFocus and not
            // the caller's isFocused.
            when (event.key) {
                Key.Enter, Key.DirectionCenter -> {
                    onClick(stream)
                    true
                }
                // Without EPG data, Right returns false, so the event goes on to the row's
                // ancestors instead of being swallowed.
                Key.DirectionRight -> if (isEpgAvailable) {
                    onOpenEpg()
                    true
                } else {
                    false
                }
                else -> false
            }
        }
        .clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current
        ) { onClick(stream) }

    // The modifiers apply in order: the rounded fill, then the border, then 12dp of padding inside
    // the fixed 70dp height, which frames the logo and text.
    Box(
        modifier = modifier
            .background(background, RoundedCornerShape(6.dp))
            .border(borderWidth, borderColor, RoundedCornerShape(6.dp))
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            ChannelLogoImage(
                stream.imageUrl,
                stream.title,
                Modifier,
                48.dp,
                14.sp,
                Color(0xFF1E1E1E),
                2.dp
            )
            // Keeps the logo apart from the text column.
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted title shrinks before the LIVE badge does, so the badge stays
                    // visible on long names.
                    Text(
                        stream.title,
                        modifier = Modifier.weight(1f),
                        color = if (isSelected) highlightColor else Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The LIVE badge appears only on the selected row.
                    if (isSelected) {
                        Card(
                            shape = RoundedCornerShape(4.dp),
                            colors = CardDefaults.cardColors(containerColor = badgeColor)
                        ) {
                            Text(
                                text = "LIVE",
                                color = Color.White,
                                fontSize = 9.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                            )
                        }
                    }
                }
                // With a current programme, the second line shows the localized "now playing"
                // label followed by the programme's title.
                if (currentProgram != null) {
                    Text(
                        stringResource(R.string.now_playing) + " " + currentProgram.title,
                        color = highlightColor,
                        fontSize = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                } else {
                    // The flag is remembered per stream id, so a row that is recomposed for a
                    // different channel starts again from true.
                    val showEpgNotAvailable = remember(stream.id) { mutableStateOf(true) }
                    if (showEpgNotAvailable.value) {
                        Text(
                            stringResource(R.string.epg_not_available),
                            color = Color(0xFFFF6B35),
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    } else {
                        Text(
                            stringResource(R.string.channels_no_epg_info),
                            color = mutedTextColor,
                            fontSize = 10.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
            // The raw channel id appears at the far right, the same string the selector sorts on.
            Text(
                stream.id,
                modifier = Modifier.padding(start = 8.dp),
                color = mutedTextColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

// ==================== HELPERS ====================

fun formatInstantAsLocalTime(isoTime: String): String {
    // Parses the text as an ISO-8601 instant, moves it to the device's default time zone and
    // formats the time in the locale's short style. For example, 18:30 UTC on a device at UTC+2
    // shows as 20:30, or 8:30 PM in a 12-hour locale.
    return try {
        val instant = Instant.parse(isoTime)
        val zone = ZoneId.systemDefault()
        instant.atZone(zone).toLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    } catch (e: Exception) {
        // When the text is not an ISO-8601 instant, this returns characters 11 to 15 of the raw
        // string as they are (the "HH:mm" part of a local date-time), so it never throws. A string
        // of 11 characters or fewer gives an empty result.
        isoTime.drop(11).take(5)
    }
}
