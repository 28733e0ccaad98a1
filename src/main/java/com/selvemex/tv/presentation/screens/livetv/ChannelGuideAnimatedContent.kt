/*
 * Lays out the live TV guide screen: a header with a title and a clock, then a row holding the
 * category rail, the channel list and a detail pane with the player. The caller owns the focus
 * state (focused channel id, focused index and whether the list has focus), and this composable
 * both writes it from the rail's callbacks and reads it to drive the list. EPG data is reduced
 * here to one now-playing program per channel id before the list receives it. Most other
 * parameters pass straight through to the three children.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvemex.tv.AppResources
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGData
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.presentation.player.DrmHelper

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Must be called from inside an AnimatedVisibility content lambda, since it is declared as an
 * extension on AnimatedVisibilityScope.
 */
@Composable
fun AnimatedVisibilityScope.ChannelGuideAnimatedContent(
    screenDescription: String,
    timeFormatter: DateTimeFormatter,
    currentTime: MutableState<LocalDateTime>,
    categories: List<String?>,
    selectedCategory: String?,
    favoritePrefix: String,
    availablePrefix: String,
    categoryFocusRequester: FocusRequester,
    channels: List<ContentStream>,
    onSelectCategory: (String?) -> Unit,
    channelListTitle: String,
    selectedChannel: ContentStream?,
    favoriteIds: Set<String>,
    channelListFocusRequester: FocusRequester,
    onSelectChannel: (ContentStream) -> Unit,
    onToggleFavorite: (String) -> Unit,
    previewChannel: ContentStream?,
    playerContent: @Composable () -> Unit,
    currentProgram: EPGProgram?,
    upcomingPrograms: List<EPGProgram>,
    isFavorite: Boolean,
    drmHelper: DrmHelper,
    focusedChannelIdState: MutableState<String?>,
    channelListFocusedState: MutableState<Boolean>,
    focusedIndexState: MutableIntState,
    epgData: State<Map<String, EPGData>>
) {
    // The root fills the screen, and its contentDescription gives accessibility services a single
    // label for the whole guide.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(liveColor)
            .semantics { contentDescription = screenDescription },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is a fixed 42dp row. Giving the title weight(1f) pushes the clock to the
            // right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(AppResources.string.live_channels_title),
                    color = titleColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f)
                )
                // Reading currentTime.value here makes the clock recompose whenever the caller
                // updates that state. Only the time-of-day part is formatted.
                Text(
                    text = currentTime.value.toLocalTime().format(timeFormatter),
                    color = primaryTextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Arguments are positional. The first lambda moves focus into the list, and the
                // second handles a category being chosen.
                CategoryRail(
                    categories,
                    selectedCategory,
                    favoritePrefix,
                    availablePrefix,
                    categoryFocusRequester,
                    {
                        // Move into the channel list at the currently focused channel
                        val index = channels.indexOfFirst { it.id == focusedChannelIdState.value }
                        // indexOfFirst returns -1 when the focused id is not among the current
                        // channels, for example after a category change has cleared it. In that
                        // case the list starts at row 0.
                        focusedIndexState.intValue = if (index >= 0) index else 0
                        // Only the shared flag is set here. No focus is requested on
                        // channelListFocusRequester in this callback.
                        channelListFocusedState.value = true
                    },
                    { category: String? ->
                        onSelectCategory(category)
                        // Choosing a category drops list focus and clears the focused id. The next
                        // move into the list therefore resolves to index 0 unless a channel in the
                        // new list matches the id by then.
                        channelListFocusedState.value = false
                        focusedChannelIdState.value = ""
                    },
                    Modifier
                        .width(155.dp)
                        .fillMaxHeight()
                )
                // These reads subscribe this composable to the hoisted states, and ChannelList
                // receives the plain values.
                val selectedChannelId = selectedChannel?.id
                val focusedChannelId = focusedChannelIdState.value
                val focusedIndex = focusedIndexState.intValue
                // Currently airing program for each channel, null when none is live
                val nowPlayingById = epgData.value.mapValues { (_, data) ->
                    data.programs.firstOrNull { it.isLive }
                }

                // The rail's FocusRequester is also handed to the list. The Boolean callback keeps
                // channelListFocusedState in step with the list's own focus changes.
                ChannelList(
                    channels,
                    channelListTitle,
                    selectedChannelId,
                    focusedChannelId,
                    focusedIndex,
                    favoriteIds,
                    channelListFocusRequester,
                    categoryFocusRequester,
                    nowPlayingById,
                    { focused: Boolean -> channelListFocusedState.value = focused },
                    onSelectChannel,
                    onToggleFavorite,
                    Modifier
                        .width(400.dp)
                        .fillMaxHeight()
                )
                // The pane takes whatever width is left after the 155dp rail, the 400dp list and
                // two 14dp gaps. For example, on a 1280dp-wide screen with 24dp padding on each
                // side, it gets 1232 − 583 = 649dp.
                GuideDetailPane(
                    selectedChannel,
                    previewChannel,
                    playerContent,
                    currentProgram,
                    upcomingPrograms,
                    isFavorite,
                    drmHelper,
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                )
            }
        }
    }
}
