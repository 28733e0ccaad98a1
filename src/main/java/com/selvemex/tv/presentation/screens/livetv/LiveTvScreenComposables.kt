@file:JvmName("LiveTvScreenComposablesKt")
@file:JvmMultifileClass

package com.selvemex.tv.presentation.screens.livetv

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.presentation.player.DrmHelper
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The rail entry that shows the favourite channels (CategoryRailItemContent labels it). */
private const val FAVORITES_CATEGORY = "__selvemex_favorites__"

/** Read by the first-channel selection action of the guide; it carries no state of its own. */
const val selectionVersion: Int = 0

/**
 * The live TV channel guide: category rail, channel list and detail pane over the whole screen,
 * shown while [visible]. [selectedCategory] null is "all"; the favourites entry filters on
 * [favoriteIds]. [previewContent] draws the player of the preview pane.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChannelSelectorScreen(
    visible: Boolean,
    channels: List<ContentStream>,
    selectedChannelId: String?,
    onChannelClick: (ContentStream) -> Unit,
    onNavigateBack: () -> Unit,
    nowMap: Map<String, EPGProgram?>,
    nextMap: Map<String, EPGProgram?>,
    categories: List<String>,
    selectedCategory: String?,
    onCategorySelected: (String?) -> Unit,
    player: ExoPlayer? = null,
    restoreFocus: Boolean = false,
    favoriteIds: Set<String> = emptySet(),
    onToggleFavorite: (String) -> Unit = {},
    previewContent: (@Composable () -> Unit)? = null,
) {
    val epgViewModel: EPGViewModel = hiltViewModel()
    val epgData = epgViewModel.epgData.collectAsState()
    val drmHelper = remember(epgViewModel) { epgViewModel.createDrmHelper() }
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }
    val currentTime = remember { mutableStateOf(LocalDateTime.now()) }
    val categoryFocusRequester = remember { FocusRequester() }
    val channelListFocusRequester = remember { FocusRequester() }
    val focusedChannelIdState = remember { mutableStateOf<String?>(null) }
    val previewChannelIdState = remember { mutableStateOf<String?>(null) }
    val resetState = remember { mutableStateOf<Any?>(null) }
    val focusRequestVersion = remember { mutableIntStateOf(0) }
    val channelListFocusedState = remember { mutableStateOf(false) }
    val focusedIndexState = remember { mutableIntStateOf(0) }

    // "All" first, the favourites entry only while there are favourites, then the categories.
    val railItems = remember(categories, favoriteIds) {
        listOf<String?>(null) +
            (if (favoriteIds.isNotEmpty()) listOf(FAVORITES_CATEGORY) else emptyList()) +
            categories
    }
    val guideChannels = remember(channels, selectedCategory, favoriteIds) {
        when (selectedCategory) {
            null -> channels
            FAVORITES_CATEGORY -> channels.filter { it.id in favoriteIds }
            else -> channels.filter { it.channelCategory.equals(selectedCategory, ignoreCase = true) }
        }
    }
    val selectedChannel = channels.firstOrNull { it.id == selectedChannelId }
    val previewChannel = channels.firstOrNull { it.id == previewChannelIdState.value } ?: selectedChannel
    val previewId = previewChannel?.id
    val upcomingPrograms = previewId?.let { id ->
        epgData.value[id]?.programs?.filter { !it.isLive && startsLater(it) }?.sortedBy { it.startTime }
            ?: listOfNotNull(nextMap[id])
    } ?: emptyList()

    BackHandler(enabled = visible) { onNavigateBack() }

    LaunchedEffect(visible, block = ChannelGuideClock(visible, currentTime))
    // A remembered category that no longer exists falls back to "all" (checked once categories
    // have loaded).
    if (categories.isNotEmpty()) {
        LaunchedEffect(selectedCategory, categories, railItems, block = ChannelGuideMatchStream(selectedCategory, railItems, onCategorySelected))
    }
    LaunchedEffect(visible, guideChannels, block = ChannelGuideLoadEpg(visible, guideChannels, epgViewModel, resetState))
    LaunchedEffect(previewId, visible, block = ChannelGuideLoadChannelEpg(previewChannel, visible, epgViewModel, epgData))
    LaunchedEffect(
        visible,
        channels.isNotEmpty(),
        block = ChannelGuideFocusOnLoad(
            visible,
            channels.isNotEmpty(),
            guideChannels,
            selectedChannelId,
            focusedChannelIdState,
            previewChannelIdState,
            resetState,
            focusRequestVersion,
            categoryFocusRequester,
        ),
    )
    LaunchedEffect(
        restoreFocus,
        block = ChannelGuideFocusOnSelect(
            restoreFocus,
            guideChannels,
            selectedChannelId,
            focusedChannelIdState,
            previewChannelIdState,
            resetState,
            channelListFocusRequester,
        ),
    )
    // A focus request for a channel of the list moves the list focus onto that channel.
    LaunchedEffect(focusRequestVersion.intValue) {
        if (focusRequestVersion.intValue == 0) return@LaunchedEffect
        val index = guideChannels.indexOfFirst { it.id == focusedChannelIdState.value }
        focusedIndexState.intValue = if (index >= 0) index else 0
        channelListFocusedState.value = true
    }
    LaunchedEffect(channelListFocusedState.value) {
        if (channelListFocusedState.value) {
            try {
                channelListFocusRequester.requestFocus()
            } catch (_: Throwable) {
            }
        }
    }

    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        ChannelGuideAnimatedContent(
            screenDescription = stringResource(R.string.live_tv_channels_cd),
            timeFormatter = timeFormatter,
            currentTime = currentTime,
            categories = railItems,
            selectedCategory = selectedCategory,
            favoritePrefix = stringResource(R.string.live_tv_favorites_title),
            availablePrefix = stringResource(R.string.live_tv_category_all),
            categoryFocusRequester = categoryFocusRequester,
            channels = guideChannels,
            onSelectCategory = onCategorySelected,
            channelListTitle = stringResource(R.string.live_tv_channels_title),
            selectedChannel = selectedChannel,
            favoriteIds = favoriteIds,
            channelListFocusRequester = channelListFocusRequester,
            onSelectChannel = { channel: ContentStream ->
                focusedChannelIdState.value = channel.id
                previewChannelIdState.value = channel.id
                onChannelClick(channel)
            },
            onToggleFavorite = onToggleFavorite,
            previewChannel = previewChannel,
            playerContent = previewContent ?: {},
            currentProgram = previewId?.let { nowMap[it] },
            upcomingPrograms = upcomingPrograms,
            isFavorite = previewId != null && previewId in favoriteIds,
            drmHelper = drmHelper,
            focusedChannelIdState = focusedChannelIdState,
            channelListFocusedState = channelListFocusedState,
            focusedIndexState = focusedIndexState,
            epgData = epgData,
        )
    }
}

/**
 * The category rail: one card per entry of [categories] (null is "all" and takes
 * [focusRequester]); Right moves into the channel list through [onMoveRight].
 */
@Composable
fun CategoryRail(
    categories: List<String?>,
    selectedCategory: String?,
    favoritesLabel: String,
    allLabel: String,
    focusRequester: FocusRequester,
    onMoveRight: () -> Unit,
    onCategorySelected: (String?) -> Unit,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        content = CategoryRailContent(
            categories,
            selectedCategory,
            focusRequester,
            onMoveRight,
            onCategorySelected,
            favoritesLabel,
            allLabel,
        ),
    )
}

/**
 * The channel column: a title over one card per channel. The card at [focusedIndex] takes the
 * focus when the list is entered; [onFocusChanged] reports whether the list holds the focus.
 */
@Composable
fun ChannelList(
    channels: List<ContentStream>,
    title: String,
    selectedChannelId: String?,
    focusedChannelId: String?,
    focusedIndex: Int,
    favoriteIds: Set<String>,
    listFocusRequester: FocusRequester,
    railFocusRequester: FocusRequester,
    nowPlayingById: Map<String, EPGProgram?>,
    onFocusChanged: (Boolean) -> Unit,
    onChannelClick: (ContentStream) -> Unit,
    onToggleFavorite: (String) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            color = titleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        if (channels.isEmpty()) {
            Text(
                text = stringResource(R.string.category_no_channels),
                color = primaryTextColor,
                fontSize = 13.sp,
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .focusRequester(listFocusRequester)
                    .onFocusChanged { onFocusChanged(it.hasFocus) },
                verticalArrangement = Arrangement.spacedBy(6.dp),
                content = ChannelListContent(
                    channels,
                    selectedChannelId,
                    // A cleared focus id ("") means no remembered channel.
                    focusedChannelId?.takeIf { it.isNotEmpty() },
                    favoriteIds,
                    channels.getOrNull(focusedIndex)?.id,
                    LinkedHashMap(nowPlayingById),
                    focusedIndex,
                    listFocusRequester,
                    { onFocusChanged(true) },
                    railFocusRequester,
                    onToggleFavorite,
                    onChannelClick,
                ),
            )
        }
    }
}

/**
 * The detail pane: the preview player of [previewChannel] (or [selectedChannel]), its name, the
 * current program with its progress and the programs that follow.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GuideDetailPane(
    selectedChannel: ContentStream?,
    previewChannel: ContentStream?,
    playerContent: @Composable () -> Unit,
    currentProgram: EPGProgram?,
    upcomingPrograms: List<EPGProgram>,
    isFavorite: Boolean,
    drmHelper: DrmHelper,
    modifier: Modifier,
) {
    val channel = previewChannel ?: selectedChannel
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            if (channel != null) {
                playerContent()
            } else {
                Text(text = stringResource(R.string.live_tv_no_preview), color = primaryTextColor, fontSize = 13.sp)
            }
        }
        if (channel != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = channel.title,
                    color = titleColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false),
                )
                if (isFavorite) {
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.live_tv_favorites_title),
                        color = highlightColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        if (currentProgram != null) {
            ProgramSection(
                stringResource(R.string.live_tv_now_playing),
                currentProgram,
                "${guideTime(currentProgram.startTime)} - ${guideTime(currentProgram.endTime)}",
            )
            val progress = EpgProgressFraction(currentProgram, 0).invoke() as Float
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp),
                color = liveColor,
            )
        } else {
            NoGuidePanel()
        }
        if (upcomingPrograms.isNotEmpty()) {
            Text(
                text = stringResource(R.string.live_tv_next),
                color = accentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            upcomingPrograms.take(5).forEach { program ->
                PersistentProgramRow(program)
            }
        }
    }
}

/** One guide line: the local start time and the program title. */
@Composable
fun PersistentProgramRow(program: EPGProgram) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = guideTime(program.startTime),
            color = primaryTextColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = program.title,
            color = Color.White,
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** Whether [program] starts after now; a start time that is not an ISO-8601 instant counts as later. */
private fun startsLater(program: EPGProgram): Boolean = try {
    Instant.parse(program.startTime).isAfter(Instant.now())
} catch (_: Exception) {
    true
}

/** An ISO-8601 instant as local HH:mm; anything else shows its first five characters. */
private fun guideTime(iso: String): String = try {
    Instant.parse(iso).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))
} catch (_: Exception) {
    iso.take(5)
}
