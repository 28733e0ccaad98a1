/*
 * Builds the live TV browsing screen in Compose and holds the timestamp helpers its programme
 * details use. LiveTvPane collects state from three view models and derives the visible
 * categories, the filtered channels and the selected channel with its programme data from them. A
 * change of selected channel goes to StreamViewModel; its preview source comes back and feeds
 * ChannelPreview, which owns one muted ExoPlayer at a time. The bottom half stacks the category
 * and list column, the EPG grid and a search bar drawn over them. Opening a channel or a catch-up
 * programme turns the preview off before the callbacks hand control on.
 */
package app.player2

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.badges.AdultBadge
import app.palette.BaseColors
import app.theme.LiveTvColors
import coil.compose.AsyncImage
import com.selvemex.tv.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

val streamUrlPattern = Regex(".*/content/[^/?#]+/stream(?:[?#].*)?$")

/**
 * Renders the left-hand selection column: user groups first (only when groupsEnabled), then a "+"
 * row that opens the group editor, then the category rows. A category row counts as selected only
 * while no group is selected. With selectedCategory null, the row whose text equals allLabel is
 * the highlighted one, so "All" stands for "no category filter".
 */
@Composable
fun ChannelList(
    categories: List<String>,
    selectedCategory: String?,
    allLabel: String,
    onSelectCategory: (String) -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester,
    groups: List<ChannelGroup>,
    selectedGroupId: Long?,
    groupsEnabled: Boolean,
    onSelectGroup: (Long) -> Unit,
    onEditGroups: () -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        if (groupsEnabled) {
            // Group rows compare by id, so two groups with the same name highlight independently.
            items(groups) { group ->
                SelectableRow(group.name, group.id == selectedGroupId) { onSelectGroup(group.id) }
            }
            // This row is never shown as selected; clicking it only calls onEditGroups.
            item { SelectableRow("+", false, onEditGroups) }
        }
        // The index is needed only to attach the focus requester, which goes on the category rows
        // rather than the group rows above them.
        itemsIndexed(categories) { index, category ->
            val selected = selectedGroupId == null &&
                (category == selectedCategory || (selectedCategory == null && category == allLabel))
            // The first category row receives the initial focus
            Box(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier) {
                // The wrapping Box carries the focus requester so that SelectableRow keeps no
                // focus parameter of its own.
                SelectableRow(category, selected) { onSelectCategory(category) }
            }
        }
    }
}

/**
 * Draws a single accent-coloured label with the same horizontal inset as the row contents.
 */
@Composable
fun SectionTitle(
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = LiveTvColors.Accent,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Draws one focusable, clickable row whose look comes from two flags: its own focus state, tracked
 * locally, and the selected flag passed in.
 */
@Composable
fun SelectableRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Local state only; it is written by onFocusChanged below and drives the scale, background,
    // border and text style.
    var focused by remember { mutableStateOf(false) }
    // Animates between 1.0 and 1.05 so the focused row grows slightly instead of jumping in size.
    val scale by animateFloatAsState(if (focused) 1.05f else 1f, label = "live-tv-pane-row-scale")
    // Because scale is applied first, the enlarged row also scales its clip, background and
    // border, and the padding comes last so the whole 44dp box stays clickable.
    Box(
        modifier = Modifier
            .scale(scale)
            .onFocusChanged { focused = it.isFocused }
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                when {
                    // Focus wins over selection: a row that is both focused and selected shows the
                    // focus colour, and selection shows only when the row is not focused.
                    focused -> LiveTvColors.accent
                    selected -> LiveTvColors.secondary.copy(alpha = 0.55f)
                    else -> Color.Transparent
                }
            )
            .border(
                if (focused) 2.dp else 0.dp,
                if (focused) LiveTvColors.highlight else Color.Transparent,
                RoundedCornerShape(8.dp),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // A row is idle only when it is neither selected nor focused; idle rows get the secondary
        // colour and normal weight, and all others get white semibold text.
        val idle = !selected && !focused
        Text(
            text = label,
            color = if (idle) LiveTvColors.Secondary else Color.White,
            fontWeight = if (idle) FontWeight.Normal else FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Plays a muted live preview of source, or shows a fallback when there is no stream. Player errors
 * go to onDismiss. onClick is not tied to a click here; it is invoked when this composable leaves
 * composition, right after the player is released.
 */
@Composable
fun ChannelPreview(
    source: LiveTvPreviewSource?,
    title: String?,
    onDismiss: (PlaybackException) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Held in Compose state so that setting it recomposes the Box below and swaps the fallback for
    // the PlayerView.
    var previewPlayer by remember { mutableStateOf<ExoPlayer?>(null) }

    // Keyed on id, URL and headers, so a change to any of them rebuilds the player, and
    // recompositions with an equal source reuse it.
    LaunchedEffect(source?.id, source?.streamUrl, source?.headers) {
        // The old player is released before anything else, so at most one preview player exists at
        // a time, even when the new source is null.
        previewPlayer?.release()
        previewPlayer = null
        // A null source or null URL stops here with no player, which makes the Box fall back to
        // the image or the placeholder text.
        val url = source?.streamUrl ?: return@LaunchedEffect
        val player = ExoPlayer.Builder(context).build()
        // Volume 0 keeps the preview silent.
        player.volume = 0f
        // The false flag means the player does not handle audio focus, so the preview never
        // requests focus from other audio.
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build(),
            false,
        )
        // Any playback error is forwarded unchanged; this effect neither retries nor releases the
        // player on its own.
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                onDismiss(error)
            }
        })
        // Cross-protocol redirects let a stream that redirects between http and https still load.
        val factory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        // Headers are set only when the map is non-empty; a null or empty map leaves the factory
        // defaults.
        source?.headers?.takeIf { it.isNotEmpty() }?.let { factory.setDefaultRequestProperties(it) }
        val item = MediaItem.fromUri(url)
        // The media source is built through the header-carrying HTTP factory rather than from the
        // MediaItem alone, so the request properties apply to the stream requests.
        player.setMediaSource(DefaultMediaSourceFactory(factory).createMediaSource(item))
        // playWhenReady is set after prepare, so playback starts as soon as enough media is
        // buffered.
        player.prepare()
        player.playWhenReady = true
        previewPlayer = player
    }

    // Keyed on Unit, so this runs only once, when the composable leaves composition; source
    // changes are handled by the effect above.
    DisposableEffect(Unit) {
        onDispose {
            previewPlayer?.release()
            previewPlayer = null
            // Called after the release, so the listener sees the player already gone.
            onClick()
        }
    }

    Box(modifier = modifier.background(Color.Black)) {
        // The player view wins over everything else; the image and the text appear only while no
        // player exists.
        if (previewPlayer != null) {
            AndroidView(
                factory = { PlayerView(it).apply { useController = false } },
                modifier = Modifier.fillMaxSize(),
                update = { it.player = previewPlayer },
            )
        } else if (title != null && !title.isBlank()) {
            // The title parameter is used as the image model here; LiveTvPane passes the channel
            // thumbnail URL, or else the logo URL, in this position.
            AsyncImage(
                model = title,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Final fallback when there is neither a player nor a non-blank title.
            Box(
                modifier = Modifier.fillMaxSize().background(Color(0xFF0F1620)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.live_tv_no_preview),
                    color = LiveTvColors.Secondary,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}

/**
 * Top-level live TV screen. It combines the channel, category, EPG and now/next state from
 * viewModel, the user lists from channelListViewModel and the preview source from streamViewModel.
 * Selection is kept locally in selectedChannel and pushed to streamViewModel on every id change.
 * Opening a channel or playing catch-up first sets previewEnabled to false, which drops the
 * preview player before the callbacks run.
 */
@Composable
fun LiveTvPane(
    onBackPress: () -> Unit,
    onOpenChannel: (LiveTvChannelUi) -> Unit,
    modifier: Modifier = Modifier,
    onPlayCatchup: (LiveTvChannelUi, ProgramItem, String) -> Unit,
    viewModel: LiveTvViewModel,
    streamViewModel: StreamViewModel,
    channelListViewModel: ChannelListViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
) {
    val ui by viewModel.uiStateFlow.collectAsState()
    val listsState by channelListViewModel.listsState.collectAsState()
    // Id of the user list picked in ChannelList; null means the category filter is in force.
    var selectedListId by remember { mutableStateOf<Long?>(null) }
    var showListEditor by remember { mutableStateOf(false) }
    val streamPreview by streamViewModel.previewSource.collectAsState()
    val previewPaused by streamViewModel.previewPaused.collectAsState()
    val gradientTop = LiveTvColors.gradientTop
    val panel = LiveTvColors.panel
    val divider = LiveTvColors.outline.copy(alpha = 0.5f)
    val textPrimary = LiveTvColors.textPrimary
    val textMuted = LiveTvColors.textMuted
    val channels = ui.channels
    val categories = ui.categories
    val selectedCategory = ui.selectedCategory
    val epg = ui.epg
    val nowPlaying = ui.nowPlaying
    val upNext = ui.upNext
    val timeOffsetSeconds = ui.timeOffsetSeconds
    val allLabel = stringResource(R.string.live_tv_category_all)
    val categoryFocusRequester = remember { FocusRequester() }
    val searchFocusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    var searchQuery by remember { mutableStateOf("") }
    // Reset to 0 whenever the selection is reset below.
    var focusedIndex by remember { mutableIntStateOf(0) }
    var selectedChannel by remember { mutableStateOf<LiveTvChannelUi?>(null) }
    // Starts true; set to false just before handing a channel or catch-up programme to the caller,
    // which makes ChannelPreview release its player.
    var previewEnabled by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val catchupUnavailable = stringResource(R.string.live_tv_catchup_unavailable)
    // Clock value shifted by the view model's time offset and truncated to whole minutes.
    var now by remember {
        mutableStateOf(
            LocalDateTime.ofInstant(Instant.now().plusSeconds(timeOffsetSeconds), ZoneId.systemDefault())
                .withSecond(0)
                .withNano(0)
        )
    }

    // Disabled while the list editor overlay is shown, so back presses then do not reach
    // onBackPress.
    BackHandler(enabled = !showListEditor, onBack = onBackPress)

    LaunchedEffect(Unit) {
        // Runs once per entry into composition, not on recomposition.
        viewModel.load()
    }

    // Example: categories [" News", "news", "All", "", "Sports"] with allLabel "All" give ["News",
    // "Sports"]. Entries are trimmed, empty ones and any spelling of the all label are dropped,
    // duplicates are removed case-insensitively keeping the first spelling, and the rest are
    // sorted case-insensitively. The all label is dropped because categoryItems always prepends it
    // itself.
    val categoryOptions = remember(categories, allLabel) {
        categories
            .mapNotNull { it.trim().takeIf { category -> category.isNotEmpty() } }
            .filterNot { it.equals(allLabel, ignoreCase = true) }
            .distinctBy { it.lowercase(Locale.ROOT) }
            .sortedWith(String.CASE_INSENSITIVE_ORDER)
    }

    // A non-blank search overrides the category: while searching, every channel is a candidate
    // whatever category is selected.
    val filteredChannels = remember(searchQuery, channels, selectedCategory) {
        val query = searchQuery.trim()
        if (query.isNotEmpty()) {
            // Names match case-insensitively; ids match only as an exact case-sensitive substring.
            channels.filter { it.name.contains(query, ignoreCase = true) || it.id.contains(query) }
        } else {
            val category = selectedCategory?.trim()
            // Channels with a null group never match a category, and a blank category means no
            // filtering.
            if (!category.isNullOrEmpty()) {
                channels.filter { it.group?.equals(category, ignoreCase = true) == true }
            } else {
                channels
            }
        }
    }

    val categoryItems = remember(searchQuery, categoryOptions, filteredChannels) {
        if (searchQuery.trim().isNotEmpty()) {
            // While searching, only the categories of the matching channels are offered
            val found = filteredChannels
                .mapNotNull { it.group?.trim()?.takeIf { group -> group.isNotEmpty() } }
                .filterNot { it.equals(allLabel, ignoreCase = true) }
                .distinctBy { it.lowercase(Locale.ROOT) }
                .sortedWith(String.CASE_INSENSITIVE_ORDER)
            // The all label is always the first entry, in both branches, so index 0, which holds
            // the focus requester, is always that row.
            listOf(allLabel) + found
        } else {
            listOf(allLabel) + categoryOptions
        }
    }

    // Keeps the selection valid: when the selected channel is missing from the filtered list,
    // selection moves to the first match, or to null when nothing matches. A selection that is
    // still present is kept even if the list changed.
    LaunchedEffect(filteredChannels, searchQuery, selectedCategory) {
        if (selectedChannel == null || filteredChannels.none { it.id == selectedChannel?.id }) {
            selectedChannel = filteredChannels.firstOrNull()
            focusedIndex = 0
        }
    }

    LaunchedEffect(selectedChannel?.id) {
        // Keyed on the id alone, so a new instance of the same channel does not notify the stream
        // view model again.
        streamViewModel.onChannelSelected(selectedChannel)
    }

    // Restarted whenever the offset changes, so the clock picks up a new offset at once.
    LaunchedEffect(timeOffsetSeconds) {
        while (true) {
            // Since seconds and nanos are zeroed, this write usually stores an equal value, and
            // Compose state skips recomposition for equal values; the clock text therefore changes
            // once a minute even though the loop runs every second.
            now = LocalDateTime.ofInstant(Instant.now().plusSeconds(timeOffsetSeconds), ZoneId.systemDefault())
                .withSecond(0)
                .withNano(0)
            // A one-second poll keeps the minute rollover at most about a second late.
            delay(1_000L)
        }
    }

    LaunchedEffect(Unit) {
        // Initial focus goes to the first category row, which is always the all label.
        categoryFocusRequester.requestFocusIfAttached()
    }

    // Programmes of the selected channel from the EPG map; a channel with no EPG entry yields an
    // empty list.
    val programs = remember(selectedChannel?.id, epg) {
        epg[selectedChannel?.id ?: ""]?.programs ?: emptyList()
    }

    val currentProgram = remember(selectedChannel?.id, nowPlaying, programs) {
        // The view model's now-playing map takes precedence; the programme flagged isLive is
        // used only when the map has no entry for the channel.
        nowPlaying[selectedChannel?.id ?: ""] ?: programs.firstOrNull { it.isLive }
    }

    val nextProgram = remember(selectedChannel?.id, upNext, programs) {
        // With no up-next entry, the earliest programme whose start parses to an instant after now
        // is used. Unparseable starts fail the filter, so the Instant.MAX fallback only keeps the
        // comparator total.
        upNext[selectedChannel?.id ?: ""]
            ?: programs
                .filter { parseInstant(it.start)?.isAfter(Instant.now()) == true }
                .minByOrNull { parseInstant(it.start) ?: Instant.MAX }
    }

    // Prefers the stream view model's source, but only when it belongs to the channel selected
    // now, so a source for a previous channel is never shown. Otherwise it builds a source from
    // the channel's own stream URL, or yields null when that URL is null or blank.
    val preview = remember(selectedChannel, streamPreview) {
        val channel = selectedChannel
        if (channel == null) {
            null
        } else {
            streamPreview?.takeIf { it.id == channel.id }
                ?: channel.streamUrl?.takeIf { !it.isBlank() }?.let { url ->
                    LiveTvPreviewSource(channel.id, channel.name, url, channel.headers, channel.sourceType)
                }
        }
    }

    val formatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    val channelsDescription = stringResource(R.string.live_tv_channels_cd)

    // The content description covers the whole screen; the overlay editor below is drawn inside
    // this same Box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(gradientTop, panel)))
            .semantics { contentDescription = channelsDescription },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The top 40% of the height: preview, channel details and the clock.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.4f)
                    .background(panel)
                    .padding(16.dp),
            ) {
                // Height fills the row and the 1.7777778 ratio (16:9) derives the width from it.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1.7777778f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(BaseColors.previewBackground)
                        .border(2.dp, LiveTvColors.outline.copy(alpha = 0.35f), RoundedCornerShape(12.dp)),
                ) {
                    // Passing null while previews are disabled or paused by the stream view model
                    // makes ChannelPreview release its player and show the image fallback.
                    ChannelPreview(
                        if (previewEnabled && !previewPaused) preview else null,
                        selectedChannel?.thumbnailUrl ?: selectedChannel?.logoUrl,
                        streamViewModel::onPreviewError,
                        streamViewModel::onPreviewReleased,
                        Modifier.fillMaxSize(),
                    )
                }
                Spacer(Modifier.width(20.dp))
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                ) {
                    val channel = selectedChannel
                    if (channel != null) {
                        Text(
                            text = channel.name,
                            color = textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        if (channel.hasCatchup) {
                            CatchupBadge(Modifier.padding(top = 8.dp))
                        }
                        if (channel.isFavorite) {
                            FavoriteBadge(Modifier.padding(top = 8.dp))
                        }
                        if (channel.isAdult) {
                            AdultBadge(Modifier.padding(top = 8.dp))
                        }
                        // Without a current programme, the details show the "no program info" text
                        // instead of title, time, progress and description.
                        if (currentProgram != null) {
                            Text(
                                text = currentProgram.title,
                                modifier = Modifier.padding(top = 8.dp),
                                color = LiveTvColors.highlight,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Text(
                                text = currentProgram.start.formatTimeRange(currentProgram.end),
                                modifier = Modifier.padding(top = 4.dp),
                                color = textMuted,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // A negative progress hides the bar, so only values of 0 or more are
                            // drawn.
                            val progress = currentProgram.progress
                            if (progress >= 0f) {
                                LinearProgressIndicator(
                                    progress = { progress },
                                    modifier = Modifier
                                        .padding(top = 12.dp)
                                        .fillMaxWidth(0.5f)
                                        .height(6.dp)
                                        .clip(RoundedCornerShape(3.dp)),
                                    color = LiveTvColors.accent,
                                    trackColor = LiveTvColors.outline.copy(alpha = 0.45f),
                                )
                            }
                            val description = currentProgram.description
                            if (description != null && !description.isBlank()) {
                                Text(
                                    text = description,
                                    modifier = Modifier.padding(top = 16.dp),
                                    color = textMuted,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 4,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        } else {
                            Text(
                                text = stringResource(R.string.no_program_info),
                                modifier = Modifier.padding(top = 8.dp),
                                color = textMuted,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                    }
                }
                // Top-aligned so the clock sits level with the channel name, not centred in the
                // row.
                Text(
                    text = now.toLocalTime().format(formatter),
                    modifier = Modifier.align(Alignment.Top),
                    color = textPrimary,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
            // The bottom 60%. The search bar Row is the later child of this Box, so it is drawn on
            // top of the column and grid at the top-left corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.6f)
                    .background(panel),
            ) {
                Row(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .width(220.dp)
                            .fillMaxHeight()
                            .drawBehind {
                                // Drawn at the right edge to separate the category column from the
                                // grid.
                                drawLine(divider, Offset(size.width, 0f), Offset(size.width, size.height))
                            },
                    ) {
                        // Leaves room for the search bar drawn over this column
                        Spacer(Modifier.height(48.dp))
                        // Picking a category clears any selected list, and the all label is sent
                        // to the view model as null, meaning no category filter.
                        ChannelList(
                            categoryItems,
                            selectedCategory,
                            allLabel,
                            { category ->
                                selectedListId = null
                                viewModel.selectCategory(
                                    if (category.equals(allLabel, ignoreCase = true)) null else category
                                )
                            },
                            Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp),
                            categoryFocusRequester,
                            if (listsState.enabled) listsState.lists else emptyList(),
                            selectedListId,
                            listsState.enabled,
                            { id ->
                                selectedListId = id
                                // Picking a list clears the category, so filteredChannels covers
                                // all channels (or the search matches), and visibleChannels then
                                // narrows it to the list.
                                viewModel.selectCategory(null)
                            },
                            { showListEditor = true },
                        )
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                    ) {
                        // Null when no list is selected, or when the selected id has no entry in
                        // channelIdsByList.
                        val listChannelIds = selectedListId?.let { listsState.channelIdsByList[it] }
                        // Three cases in order. A selected list with no search gives the list's
                        // channels in list order, keeping only ids present in filteredChannels. A
                        // non-empty category other than the all label, with no search, filters by
                        // group again. Otherwise the filtered channels are used as they are.
                        // Example: list ids [b, x, a] with channels a and b present gives [b, a].
                        val visibleChannels = remember(searchQuery, filteredChannels, selectedCategory, listChannelIds) {
                            val category = selectedCategory?.trim()
                            val query = searchQuery.trim()
                            if (listChannelIds != null && query.isEmpty()) {
                                val byId = filteredChannels.associateBy { it.id }
                                listChannelIds.mapNotNull { byId[it] }
                            } else if (query.isEmpty() && !category.isNullOrEmpty() &&
                                !category.equals(allLabel, ignoreCase = true)
                            ) {
                                filteredChannels.filter { it.group?.equals(category, ignoreCase = true) == true }
                            } else {
                                filteredChannels
                            }
                        }

                        // Runs whenever the visible set changes: it moves the selection to the
                        // first visible channel (or null) if the current one disappeared, and asks
                        // the view model for EPG data covering exactly the visible channels.
                        LaunchedEffect(visibleChannels) {
                            if (selectedChannel == null || visibleChannels.none { it.id == selectedChannel?.id }) {
                                selectedChannel = visibleChannels.firstOrNull()
                            }
                            viewModel.requestEpg(visibleChannels)
                        }

                        EpgGrid(
                            visibleChannels,
                            epg,
                            now,
                            24,
                            190.dp,
                            240.dp,
                            { program: ProgramItem ->
                                val channel = visibleChannels.firstOrNull {
                                    // The owning channel is found by searching every visible
                                    // channel's EPG programmes for an equal programme; when no
                                    // channel holds it, the toast path below is taken.
                                    epg[it.id]?.programs?.contains(program) == true
                                }
                                // Runs in the screen's coroutine scope, so the call to
                                // resolveCatchupUrl happens inside a coroutine; a null channel or
                                // a null URL both end in the same "unavailable" toast.
                                scope.launch {
                                    val url = channel?.let { viewModel.resolveCatchupUrl(it, program) }
                                    if (channel == null || url == null) {
                                        Toast.makeText(context, catchupUnavailable, Toast.LENGTH_SHORT).show()
                                    } else {
                                        // The preview is turned off before control passes to the
                                        // caller.
                                        previewEnabled = false
                                        onPlayCatchup(channel, program, url)
                                    }
                                }
                            },
                            { channel: LiveTvChannelUi ->
                                previewEnabled = false
                                // The preview is disabled first, as in the catch-up path.
                                onOpenChannel(channel)
                            },
                            { channel: LiveTvChannelUi? -> selectedChannel = channel },
                        )
                    }
                }
                // Overlays the top of the category column; the 48dp spacer in that column keeps
                // the first list row from sitting under it.
                Row(
                    modifier = Modifier
                        .width(390.dp)
                        .height(48.dp)
                        .background(panel)
                        .drawBehind {
                            drawLine(divider, Offset(0f, size.height), Offset(size.width, size.height))
                        }
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    var searchFocused by remember { mutableStateOf(false) }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(4.dp))
                            .background(BaseColors.content.copy(alpha = if (searchFocused) 0.12f else 0.06f))
                            .border(
                                if (searchFocused) 1.dp else 0.dp,
                                if (searchFocused) LiveTvColors.accent.copy(alpha = 0.5f) else BaseColors.borderIdle,
                                RoundedCornerShape(4.dp),
                            )
                            .onFocusChanged { searchFocused = it.isFocused }
                            .clickable {
                                // Clicking anywhere in the bar focuses the text field and raises
                                // the soft keyboard.
                                searchFocusRequester.requestFocus()
                                keyboard?.show()
                            }
                            .padding(horizontal = 12.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = if (searchFocused) BaseColors.content else textMuted,
                            )
                            Spacer(Modifier.width(10.dp))
                            // The query updates on every keystroke, and filteredChannels,
                            // categoryItems and visibleChannels recompute from it.
                            BasicTextField(
                                value = searchQuery,
                                onValueChange = { searchQuery = it },
                                modifier = Modifier
                                    .weight(1f)
                                    .focusRequester(searchFocusRequester)
                                    .onPreviewKeyEvent { event ->
                                        if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                                            // D-pad Down on key-down leaves the field: the
                                            // keyboard is hidden, focus jumps to the category list
                                            // and the event is consumed; all other keys fall
                                            // through to the text field.
                                            keyboard?.hide()
                                            categoryFocusRequester.requestFocusIfAttached()
                                            true
                                        } else {
                                            false
                                        }
                                    },
                                textStyle = TextStyle(color = BaseColors.content, fontSize = 14.sp),
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                                keyboardActions = KeyboardActions(onSearch = {
                                    keyboard?.hide()
                                    categoryFocusRequester.requestFocusIfAttached()
                                }),
                                singleLine = true,
                                decorationBox = { innerTextField ->
                                    Box(contentAlignment = Alignment.CenterStart) {
                                        // The decoration box adds no placeholder; an empty field
                                        // shows only the icon.
                                        innerTextField()
                                    }
                                },
                            )
                            // The clear button appears only while there is text; clearing it
                            // brings back the category filter in filteredChannels.
                            if (searchQuery.isNotEmpty()) {
                                IconButton(
                                    onClick = { searchQuery = "" },
                                    modifier = Modifier.size(24.dp),
                                ) {
                                    Icon(Icons.Default.Close, contentDescription = null)
                                }
                            }
                        }
                    }
                }
            }
        }
        if (showListEditor) {
            // Drawn last in the outer Box, so it covers the whole screen; its dismiss callback
            // hides it and returns focus to the category list.
            ChannelListEditor(
                channels,
                channelListViewModel,
                {
                    showListEditor = false
                    categoryFocusRequester.requestFocusIfAttached()
                },
                Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Formats the start (receiver) and end timestamps as "HH:mm - HH:mm" in the device's default zone.
 */
fun String.formatTimeRange(end: String): String {
    fun String.t(): String {
        // When a side cannot be parsed, its first five characters are used as they stand; for
        // example "20:15:00" becomes "20:15", so plain clock strings still display.
        val i = parseInstant(this) ?: return this.take(5)
        // Converted with the system default zone only; the screen's timeOffsetSeconds plays no
        // part here.
        val z = java.time.ZonedDateTime.ofInstant(i, java.time.ZoneId.systemDefault())
        val fmt = DateTimeFormatter.ofPattern("HH:mm")
        return fmt.format(z)
    }
    // Each side falls back independently, so one unparseable timestamp does not affect the other.
    return "${t()} - ${end.t()}"
}

/**
 * Requests focus, doing nothing when the target row is not currently composed in its lazy list.
 */
private fun FocusRequester.requestFocusIfAttached() {
    try {
        requestFocus()
    } catch (e: IllegalStateException) {
        // The row is scrolled out of the lazy list, so there is no node to focus.
    }
}
