/*
 * Supplies the per-index composable content for a lazy list in one of two modes, fixed by which
 * public constructor is used. Both constructors feed a private one that stores their arguments in
 * shared untyped fields, and invoke casts those fields back by mode, so a field's meaning depends
 * on the mode. Channel mode looks up the channel's program by id and draws a focusable, clickable
 * card whose look follows focus and selection. Catalog mode hands a row to CatalogRowView with a
 * scroll state kept in a caller-owned map. Both modes read focusedIndex.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ChannelClickAction
import app.callbacks.RowCallback
import app.catalog.CatalogRowItem
import app.rows.CatalogRowView
import app.state.StateAction
import app.theme.ThemeColors
import app.ui.RowNavigator
import app.ui.StatusIndicator
import com.selvemex.tv.R
import java.time.ZoneId

/**
 * Lazy list item content. Mode 0 draws a channel row with its current program,
 * any other mode draws a catalog row that keeps its own scroll state per key.
 */
class ProgramItemContent private constructor(
    private val mode: Int,
    private val items: List<*>,
    private val valuesByKey: Map<String, *>,
    private val selection: Any?,
    private val owner: Any?,
    private val stateHolder: Any?,
    private val controller: Any?,
    private val callback: Function<*>,
    private val focusedIndex: MutableIntState,
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Channel mode stores the channel list in items, programsById in valuesByKey, selectedId in
     * selection, onUserInteraction in owner, the focus requester in stateHolder, the controller in
     * controller and onChannelSelected in callback; invoke depends on this exact placement when it
     * casts.
     */
    constructor(
        channels: List<ChannelItem>,
        selectedId: String?,
        programsById: Map<String, ProgramItem>,
        onUserInteraction: () -> Unit,
        focusRequester: FocusRequester,
        liveTvController: LiveTvController,
        onChannelSelected: (ChannelItem) -> Unit,
        focusedIndex: MutableIntState,
    ) : this(
        0,
        channels,
        programsById,
        selectedId,
        onUserInteraction,
        focusRequester,
        liveTvController,
        onChannelSelected,
        focusedIndex,
    )

    /**
     * Catalog mode stores rows in items, scrollPositions in valuesByKey, listStates in selection,
     * rowNavigator in owner, selectedKey in stateHolder, onRowAction in controller and
     * onItemAction in callback; any mode other than 0 is read this way.
     */
    constructor(
        rows: List<CatalogRowItem>,
        scrollPositions: Map<String, Int>,
        listStates: MutableMap<String, LazyListState>,
        rowNavigator: RowNavigator,
        selectedKey: MutableState<String?>,
        onRowAction: Function3<*, *, *, *>,
        onItemAction: Function2<*, *, *>,
        focusedIndex: MutableIntState,
    ) : this(
        1,
        rows,
        scrollPositions,
        listStates,
        rowNavigator,
        selectedKey,
        onRowAction,
        onItemAction,
        focusedIndex,
    )

    /**
     * The generic fields lose their element and function types, so invoke casts them back
     * unchecked; the casts hold only while the constructor placement above is kept.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (mode) {
            0 -> {
                val channel = items[index] as ChannelItem
                val number = channel.number
                val isSelected = channel.id == selection as String?
                val isFocused = remember { mutableStateOf(false) }
                // A channel with no entry in programsById gets null here, which switches the card
                // to the no-program line further down.
                val program = valuesByKey[channel.id] as ProgramItem?
                val onUserInteraction = owner as () -> Unit
                val liveTvController = controller as LiveTvController
                val onChannelSelected = callback as (ChannelItem) -> Unit

                // Focus outranks selection: a focused row gets the full highlight, a selected but
                // unfocused row gets the same colour at 0.55 alpha, and any other row gets no
                // fill.
                val backgroundColor = if (isFocused.value) {
                    ThemeColors.highlight()
                } else if (isSelected) {
                    ThemeColors.highlight().copy(alpha = 0.55f)
                } else {
                    Color.Transparent
                }
                // The accent border appears only on focus, so a selected but unfocused row is
                // marked by its fill alone.
                val borderColor = if (isFocused.value) ThemeColors.accent() else Color.Transparent

                // Clip comes before background so the fill follows the 10 dp rounded corners.
                // Padding comes last, so the fill, border, focus and click area all span the whole
                // card while the content sits 8 dp inside.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(backgroundColor, RectangleShape)
                        .border(1.5.dp, borderColor, RoundedCornerShape(10.dp))
                        .onFocusChanged(
                            remember(index, onUserInteraction) {
                                // Remembered per index and interaction callback, so the focus
                                // handler is rebuilt only when those change; it also receives
                                // isFocused and the shared focusedIndex.
                                ChannelFocusCallback(index, onUserInteraction, isFocused, focusedIndex)
                            }
                        )
                        // Only the row at the focused index is bound to the shared requester
                        .focusRequester(
                            if (index == focusedIndex.intValue) stateHolder as FocusRequester else FocusRequester.Default
                        )
                        .onKeyEvent(
                            remember(onUserInteraction, liveTvController, channel, onChannelSelected) {
                                // The key handler sits ahead of focusable in the chain, so it sees
                                // key events while this card holds focus; like the click action,
                                // it is rebuilt when the channel or any callback changes.
                                ChannelKeyHandler(onUserInteraction, liveTvController, channel, onChannelSelected)
                            }
                        )
                        .focusable()
                        .clickable(
                            onClick = remember(onUserInteraction, liveTvController, channel, onChannelSelected) {
                                ChannelClickAction(onUserInteraction, liveTvController, channel, onChannelSelected)
                            }
                        )
                        .padding(8.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ChannelLogo(channel.logoUrl, channel.name, Modifier.size(44.dp))
                        Spacer(Modifier.width(12.dp))
                        Column(Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                if (number != null) {
                                    Text(
                                        text = number.toString(),
                                        modifier = Modifier.padding(end = 6.dp),
                                        color = ThemeColors.accent(),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                                // The name is dimmed to 0.8 alpha only when the row is neither
                                // focused nor selected.
                                Text(
                                    text = channel.name,
                                    color = if (!isFocused.value && !isSelected) Color.White.copy(alpha = 0.8f) else Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                // The two badges and the status indicator each follow their own
                                // channel flag, so any combination of them can follow the name.
                                if (channel.showPrimaryBadge) {
                                    PrimaryChannelBadge()
                                }
                                if (channel.showSecondaryBadge) {
                                    SecondaryChannelBadge()
                                }
                                if (channel.showStatusIndicator) {
                                    StatusIndicator(Modifier.padding(start = 6.dp))
                                }
                            }
                            // With a program, the card shows its title, a time range and, when
                            // progress is positive, a progress bar; without one it shows a single
                            // dimmed placeholder line.
                            if (program != null) {
                                Spacer(Modifier.height(2.dp))
                                Text(
                                    text = program.title,
                                    color = if (isFocused.value) Color.White else Color.White.copy(alpha = 0.8f),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                Spacer(Modifier.height(2.dp))
                                // The range shows only when both ends parse; if either
                                // parseInstant result is null the time line is still drawn, but
                                // with empty text.
                                val startInstant = parseInstant(program.startTime)
                                val endInstant = parseInstant(program.endTime)
                                val timeRange = if (startInstant != null && endInstant != null) {
                                    // Both times are converted to the device's default zone before
                                    // TimeFormatter formats them.
                                    startInstant.atZone(ZoneId.systemDefault()).format(TimeFormatter) + " - " +
                                        endInstant.atZone(ZoneId.systemDefault()).format(TimeFormatter)
                                } else {
                                    ""
                                }
                                val timeAlpha = if (isFocused.value) 0.9f else 0.6f
                                Text(
                                    text = timeRange,
                                    color = Color.White.copy(alpha = timeAlpha),
                                    fontSize = 12.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                // A progress of 0 or below hides the bar and its spacer entirely;
                                // for example, 0.25 draws a bar that is a quarter full.
                                if (program.progress > 0.0f) {
                                    Spacer(Modifier.height(6.dp))
                                    // Zero gap and an empty stop indicator make the filled part
                                    // and the 0.2 alpha track one continuous strip.
                                    LinearProgressIndicator(
                                        progress = { program.progress },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(3.dp)
                                            .clip(RoundedCornerShape(1.5.dp)),
                                        color = ThemeColors.accent(),
                                        trackColor = Color.White.copy(alpha = 0.2f),
                                        strokeCap = StrokeCap.Butt,
                                        gapSize = 0.dp,
                                        drawStopIndicator = {},
                                    )
                                }
                            } else {
                                Spacer(Modifier.height(2.dp))
                                Text(
                                    text = stringResource(R.string.no_program_info),
                                    color = Color.White.copy(alpha = 0.4f),
                                    fontSize = 12.sp,
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val row = items[index] as CatalogRowItem
                // A row is identified by its source id and catalog id joined with an underscore,
                // so source "s1" and catalog "c2" give "s1_c2".
                val key = row.source.id + "_" + row.catalog.id
                val scrollPositions = valuesByKey as Map<String, Int>
                // A row with no saved position starts at item 0.
                val savedIndex = scrollPositions[key] ?: 0
                val listStates = selection as MutableMap<String, LazyListState>
                // The list state is created only the first time a key is seen, from the saved
                // index with zero offset, and is then reused from the caller's map; later changes
                // to scrollPositions do not move an existing state.
                val listState = listStates.getOrPut(key) { LazyListState(savedIndex, 0) }
                val selectedKey = stateHolder as MutableState<String?>
                val onRowAction = controller as Function3<*, *, *, *>
                // Reading selectedKey.value and focusedIndex.intValue here subscribes this item to
                // their changes. The three remembered callbacks are rebuilt only when their keys
                // change, and onItemAction is passed through unchanged.
                CatalogRowView(
                    row,
                    savedIndex,
                    listState,
                    owner as RowNavigator,
                    selectedKey.value,
                    focusedIndex.intValue,
                    remember(selectedKey) { StateAction(1, selectedKey) },
                    remember(key) { RowCallback(scrollPositions, key, 1) },
                    remember(selectedKey, onRowAction) { RowCallback(onRowAction, selectedKey, 2) },
                    callback as Function2<*, *, *>,
                )
            }
        }
    }
}
