/*
 * A two-panel TV channel picker: the left panel shows the channel count, group filter chips, a
 * search field and a scrollable channel list, and the right panel shows the programme guide for
 * the highlighted channel through epgOverlaySection. ModernChannelSelectorCard holds the shared
 * state: the highlighted stream, the navigation section, the EPG selection index, and a
 * per-channel memory of that index. It passes this state into handleChannelStep and the overlay
 * callbacks. D-pad Up/Down on the list only moves the highlight, through handleChannelStep.
 * Clicking a channel, or confirming from the guide, is what reports a channel through
 * onChannelSelected. Down in the search field moves focus into the list.
 */
package com.selvemex.tv.presentation.components.livetv

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.ModernChannelSelectorCard(
    viewModel: EPGViewModel?,
    focusOnLoad: Boolean,
    channels: List<ContentStream>,
    selectedChannelId: String?,
    groups: List<String>,
    allStreams: List<ContentStream>,
    coroutineScope: CoroutineScope,
    channelNumbers: Map<String, Int>,
    onChannelSelected: (ContentStream) -> Unit,
    onBack: () -> Unit,
    context: Context,
    selectedGroup: String?,
    onGroupSelected: (String?) -> Unit
) {
    // ---- Selection state ----
    val currentStream = remember {
        // The initial highlight is the channel whose id equals selectedChannelId, or else the
        // first channel, or null when channels is empty. The remember has no keys, so this is
        // computed only on first composition and later changes to channels do not reset it.
        mutableStateOf(
            channels.find { it.id == selectedChannelId } ?: channels.firstOrNull()
        )
    }
    // A ViewModel passed in by the caller wins; otherwise one is obtained from the current
    // ViewModelStoreOwner through the viewModel() composable.
    val activeViewModel = viewModel ?: viewModel<EPGViewModel>()
    // epgData is read as a map keyed by channel id, and each value carries a programs list (see
    // currentChannelPrograms below). collectAsState recomposes the card on every emission.
    val epgData = activeViewModel.epgData.collectAsState()
    val epgUiState = activeViewModel.uiState.collectAsState()
    // Every channel change and the guide's back callback reset this to CHANNEL_LIST.
    val navigationSection = remember { mutableStateOf(NavigationSection.CHANNEL_LIST) }

    // ---- Focus requesters ----
    val listFocusRequester = remember { FocusRequester() }
    // Handed to epgOverlaySection unchanged.
    val epgFocusRequester  = remember { FocusRequester() }

    // Flipped by the overlay's toggle callback, and forced back to false whenever the highlighted
    // channel changes by click or by step.
    val selectionActive    = remember { mutableStateOf(false) }
    // Index of the highlighted programme in the guide. On a step it is restored from
    // epgIndexByChannel, falling back to 0.
    val epgSelectedIndex   = remember { mutableIntStateOf(0) }
    // Last EPG index per channel id, restored when stepping back to a channel
    val epgIndexByChannel  = remember { mutableMapOf<String, Int>() }
    // Kept across recompositions and passed to epgOverlaySection as the same map instance.
    val locationMap        = remember { mutableMapOf<String, Int>() }
    // Set true when a programme is confirmed in the guide, and cleared when a channel item is
    // clicked.
    val selectionLocked    = remember { mutableStateOf(false) }

    // ---- Side effects ----
    LaunchedEffect(currentStream.value?.id) {
        // Keyed on the highlighted id, so the effect restarts (cancelling any previous run) every
        // time the highlight moves, including when it moves to null.
        channelSelectionEffect(epgIndexByChannel, activeViewModel, currentStream, epgSelectedIndex, selectionActive, epgData)
    }

    // ---- EPG programs for the selected channel ----
    val currentChannelPrograms = remember(epgData.value, currentStream.value?.id) {
        // Yields an empty list when no channel is highlighted or the map has no entry for its id.
        // It is recomputed only when the map instance or the id changes.
        epgData.value[currentStream.value?.id ?: ""]?.programs ?: emptyList()
    }

    // Restarts only when focusOnLoad itself changes value, not on every recomposition.
    LaunchedEffect(focusOnLoad) {
        channelFocusEffect(focusOnLoad, listFocusRequester)
    }

    // ---- Root layout ----
    Row(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // ── LEFT PANEL: Channel list ──────────────────────────────────────
        Box(
            modifier = Modifier
                .weight(0.3f)
                .fillMaxHeight()
                .background(backgroundColor.copy(alpha = 0.8f), RoundedCornerShape(6.dp))
                .padding(16.dp)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {

                // Header row ---------------------------------------------------
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text(
                            text = stringResource(R.string.channels_title),
                            color = Color(0xFFF0F6FC),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The count is channels.size, the list passed in, so it does not shrink
                        // while a search query narrows the visible rows.
                        Text(
                            text = context.getString(R.string.channels_count, channels.size),
                            color = Color(0xFF8B949E),
                            fontSize = 12.sp
                        )
                    }
                    // Closing goes straight to the caller's onBack and does not report a channel.
                    IconButton(
                        onClick = onBack,
                        colors = IconButtonDefaults.iconButtonColors(
                            contentColor = Color(0xFF8B949E)
                        ),
                        content = closeIconLambda
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                // Category chips ---------------------------------------------------
                if (groups.isNotEmpty()) {
                    // The chip row scrolls sideways on its own, and it and its trailing spacer
                    // appear only when there is at least one group.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                    ) {
                        // This chip reads as selected exactly when no group is chosen, and
                        // clicking it reports null to the caller.
                        FilterChip(
                            selected = selectedGroup == null,
                            onClick  = { onGroupSelected(null) },
                            label    = allGroupsChipLabel,
                            modifier = Modifier.padding(end = 8.dp),
                            shape    = RoundedCornerShape(6.dp),
                            colors   = FilterChipDefaults.filterChipColors(
                                containerColor         = cardColor,
                                labelColor             = Color.White,
                                selectedContainerColor = accentColor.copy(alpha = 0.25f),
                                selectedLabelColor     = Color.White
                            )
                        )
                        // A chip is selected by string equality with selectedGroup, so two groups
                        // with the same name would both show as selected.
                        groups.forEach { groupName ->
                            FilterChip(
                                selected = selectedGroup == groupName,
                                onClick  = { onGroupSelected(groupName) },
                                label    = { Text(groupName) },
                                modifier = Modifier.padding(end = 8.dp),
                                shape    = RoundedCornerShape(6.dp),
                                colors   = FilterChipDefaults.filterChipColors(
                                    containerColor         = cardColor,
                                    labelColor             = Color.White,
                                    selectedContainerColor = accentColor.copy(alpha = 0.25f),
                                    selectedLabelColor     = Color.White
                                )
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }

                // Search bar -------------------------------------------
                val searchQuery = remember { mutableStateOf("") }
                // The search state is remembered inside the panel's column, so it survives
                // recomposition but starts empty whenever this card enters composition again.
                val searchFocusRequester = remember { FocusRequester() }
                val searchInteractionSource = remember { MutableInteractionSource() }
                // Written by SearchBarContent's focus listener, and read below to thicken the
                // border and tint the background.
                val isSearchFocused = remember { mutableStateOf(false) }

                // When focused, the border is 2dp in the accent colour; otherwise it is 1dp grey.
                // This gives a visible focus cue on a D-pad device.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .border(
                            width = if (isSearchFocused.value) 2.dp else 1.dp,
                            color = if (isSearchFocused.value) accentColor else Color(0xFF2A2F36),
                            shape = RoundedCornerShape(4.dp)
                        ),
                    shape = RoundedCornerShape(4.dp),
                    color = if (isSearchFocused.value) cardColor.copy(alpha = 0.95f) else cardColor
                ) {
                    SearchBarContent(searchFocusRequester, searchInteractionSource, isSearchFocused, searchQuery, listFocusRequester)
                }

                Spacer(modifier = Modifier.height(12.dp))

                // Channel list — channels of the selected group filtered by the search query
                val filteredChannels = remember(channels, searchQuery.value) {
                    // A query that is empty or only whitespace shows every channel.
                    if (searchQuery.value.isBlank()) {
                        channels
                    } else {
                        channels.filter {
                            // Titles match case-insensitively but ids match case-sensitively. For
                            // example, the query "news" matches a title "World News", and "01"
                            // matches id "101".
                            it.title.contains(searchQuery.value, ignoreCase = true) ||
                            it.id.contains(searchQuery.value)
                        }
                    }
                }

                val listState = rememberLazyListState()

                // Runs when the caller's selection or the filtered list changes. It jumps (no
                // animation) to the selected channel; if that channel is filtered out,
                // indexOfFirst gives -1 and the scroll position is left alone.
                LaunchedEffect(selectedChannelId, filteredChannels) {
                    val index = filteredChannels.indexOfFirst { it.id == selectedChannelId }
                    if (index >= 0) {
                        listState.scrollToItem(index)
                    }
                }

                // This list is the target of listFocusRequester, so both key handlers and the
                // search field's Down key land focus here.
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 4.dp)
                        .focusRequester(listFocusRequester)
                        .onKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) {
                                // Key-up events return false so they are not consumed; only
                                // key-down moves the highlight, which keeps one press to one step.
                                false
                            } else when (event.key) {
                                // Returns handleChannelStep's result, so the Down press is
                                // consumed only when a channel was actually reached.
                                Key.DirectionDown -> handleChannelStep(
                                    filteredChannels, selectedChannelId, epgIndexByChannel, coroutineScope,
                                    currentStream, navigationSection, selectionActive, epgSelectedIndex,
                                    listState, listFocusRequester, 1
                                )
                                // Up from the first row wraps to the last channel instead of
                                // returning focus to the search field.
                                Key.DirectionUp -> handleChannelStep(
                                    filteredChannels, selectedChannelId, epgIndexByChannel, coroutineScope,
                                    currentStream, navigationSection, selectionActive, epgSelectedIndex,
                                    listState, listFocusRequester, -1
                                )
                                else -> false
                            }
                        },
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(vertical = 8.dp)
                ) {
                    // Item keys are channel ids, and LazyColumn requires keys to be unique, so the
                    // filtered list must not hold two channels with the same id.
                    items(filteredChannels, key = { it.id }) { item ->
                        ChannelItem(
                            channel       = item,
                            channelNumber = channelNumbers[item.id],
                            isSelected    = (selectedChannelId == item.id),
                            onClick = {
                                currentStream.value = item
                                navigationSection.value = NavigationSection.CHANNEL_LIST
                                selectionActive.value = false
                                selectionLocked.value = false
                                onChannelSelected(item)
                            }
                        )
                    }
                }
            }
        }

        // ── RIGHT PANEL: Channel info + EPG ──────────────────────────────
        Box(
            modifier = Modifier
                .weight(0.7f)
                .fillMaxHeight()
                .padding(12.dp)
        ) {
            // The guide shows only while a channel is highlighted, which is false only when
            // channels was empty at first composition.
            if (currentStream.value != null) {
                // Arguments are passed by position. The callbacks, in order, are: back to the
                // list, toggle selection, programme index changed, and programme confirmed.
                epgOverlaySection(
                    currentStream.value!!,
                    currentChannelPrograms,
                    epgFocusRequester,
                    selectionActive.value,
                    epgSelectedIndex.intValue,
                    locationMap,
                    selectionLocked.value,
                    epgUiState.value.isLoading,
                    navigationSection.value == NavigationSection.EPG_OVERLAY,
                    {
                        // Leaving the guide hands focus back to the channel list so the D-pad
                        // keeps working there.
                        navigationSection.value = NavigationSection.CHANNEL_LIST
                        listFocusRequester.requestFocus()
                    },
                    { selectionActive.value = !selectionActive.value },
                    { index ->
                        epgSelectedIndex.intValue = index
                        // Saving the index per channel id is what lets handleChannelStep restore
                        // this programme when the user steps back to the channel.
                        currentStream.value?.let { epgIndexByChannel[it.id] = index }
                    },
                    { _ ->
                        currentStream.value?.let { stream ->
                            coroutineScope.launch {
                                // The confirmed programme argument is ignored, and the currently
                                // highlighted stream is what gets reported.
                                selectionLocked.value = true
                                onChannelSelected(stream)
                                // onBack runs after onChannelSelected in the same coroutine, so
                                // the caller sees the selection before the card is dismissed.
                                onBack()
                            }
                        }
                    }
                )
            } else {
                // Placeholder shown instead of the guide when no channel is highlighted.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.channels_select_channel),
                        color = Color(0xFF8B949E),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Draws the search input: a BasicTextField with a placeholder that writes into the caller's
 * searchQuery state. Because the state lives with the caller, each keystroke recomputes the
 * filtered channel list. The field reports its focus into isSearchFocused and hands focus to the
 * channel list on Down.
 */
@Composable
private fun SearchBarContent(
    searchFocusRequester: FocusRequester,
    searchInteractionSource: MutableInteractionSource,
    isSearchFocused: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    listFocusRequester: FocusRequester
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 12.dp)
    ) {
        BasicTextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp)
                .focusRequester(searchFocusRequester)
                .onFocusChanged { isSearchFocused.value = it.isFocused }
                .onKeyEvent { event ->
                    // Down arrow leaves the search field for the channel list
                    if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                        listFocusRequester.requestFocus()
                        // Returning true consumes the event, so the default focus search does not
                        // also move focus.
                        true
                    } else {
                        // Every other key is left unconsumed, so text input and the other D-pad
                        // directions keep their default behaviour.
                        false
                    }
                },
            interactionSource = searchInteractionSource,
            textStyle = TextStyle(
                color = Color(0xFFECF0F1),
                fontSize = 14.sp
            ),
            cursorBrush = SolidColor(accentColor),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder is drawn under the inner text field only while the query is
                    // empty, and it disappears with the first character typed.
                    if (searchQuery.value.isEmpty()) {
                        Text(
                            stringResource(R.string.channels_search_placeholder),
                            color = Color(0xFF34495E),
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Moves the selection by [step] channels, wrapping around the list, and scrolls the list to it.
 * Returns false when there is no channel to move to.
 */
fun handleChannelStep(
    channels: List<ContentStream>,
    selectedChannelId: String?,
    epgIndexByChannel: Map<String, Int>,
    coroutineScope: CoroutineScope,
    currentStream: MutableState<ContentStream?>,
    navigationSection: MutableState<NavigationSection>,
    selectionActive: MutableState<Boolean>,
    epgSelectedIndex: MutableIntState,
    listState: LazyListState,
    listFocusRequester: FocusRequester,
    step: Int
): Boolean {
    // With no channels there is nothing to move to, and returning false leaves the key event
    // unconsumed.
    if (channels.isEmpty()) return false

    // The start position is the highlighted stream's index, or else the caller's selected id's
    // index, or else a fallback. The fallback of -1 for forward and 0 for backward makes the first
    // step land on the first row or the last row.
    val safeIndex = currentStream.value?.let { s ->
        channels.indexOfFirst { it.id == s.id }.takeIf { it >= 0 }
    } ?: selectedChannelId?.let { id ->
        channels.indexOfFirst { it.id == id }.takeIf { it >= 0 }
    } ?: if (step > 0) -1 else 0

    // This can be -1 or channels.size before wrapping.
    val rawIndex = safeIndex + step
    val nextIndex = if (channels.isNotEmpty()) {
        // Kotlin's % keeps the sign of the dividend, so negatives need the size added back. With 5
        // channels, 0 + (-1) gives -1 % 5 = -1, then 4 (the last row); and 4 + 1 gives 5 % 5 = 0
        // (the first row).
        val modulo = rawIndex % channels.size
        if (modulo < 0) modulo + channels.size else modulo
    } else {
        0
    }

    val next = channels.getOrNull(nextIndex) ?: return false
    // Only the local highlight changes here; onChannelSelected is not called, so stepping previews
    // a channel's guide without reporting it.
    currentStream.value = next
    navigationSection.value = NavigationSection.CHANNEL_LIST
    selectionActive.value   = false
    // The channel's remembered programme index is restored, or 0 for a channel not visited yet.
    epgSelectedIndex.intValue = epgIndexByChannel[next.id] ?: 0

    // The scroll animates in the caller's scope, and focus is requested again after it finishes so
    // the list keeps focus while its visible rows change.
    coroutineScope.launch {
        listState.animateScrollToItem(nextIndex)
        listFocusRequester.requestFocus()
    }
    // Reports the key as consumed so the focus system does not also move focus on the same press.
    return true
}
