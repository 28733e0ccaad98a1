package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram

/**
 * Channel switcher panel shown over live playback: a category row (null = all channels) above
 * the channel list, each row with the program now on air and the next one. Picking a row hands
 * the channel to [onChannelSelected]; the list scrolls to the channel that is playing.
 */
@Composable
fun ChannelSwitcher(
    isVisible: Boolean,
    channels: List<ContentStream>,
    currentChannelId: String?,
    onChannelSelected: (ContentStream) -> Unit,
    onDismiss: () -> Unit,
    currentPrograms: Map<String, EPGProgram?>,
    nextPrograms: Map<String, EPGProgram?>,
    categories: List<String>,
    selectedCategory: String?,
    onCategorySelected: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInHorizontally(initialOffsetX = { -it }) + fadeIn(),
        exit = slideOutHorizontally(targetOffsetX = { -it }) + fadeOut(),
        modifier = modifier,
    ) {
        Column(
            Modifier
                .fillMaxHeight()
                .width(420.dp)
                .background(Color(0xE6101010))
                .padding(16.dp)
        ) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                item { ChannelSwitcherChip(stringResource(R.string.all), selectedCategory == null) { onCategorySelected(null) } }
                items(categories) { category ->
                    ChannelSwitcherChip(category, category == selectedCategory) { onCategorySelected(category) }
                }
            }
            Spacer(Modifier.height(12.dp))
            val listState = rememberLazyListState()
            val currentIndex = channels.indexOfFirst { it.id == currentChannelId }
            LaunchedEffect(isVisible, currentIndex) {
                if (isVisible && currentIndex >= 0) listState.scrollToItem(currentIndex)
            }
            LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(channels, key = { it.id }) { channel ->
                    ChannelSwitcherRow(
                        channel = channel,
                        isCurrent = channel.id == currentChannelId,
                        current = currentPrograms[channel.id],
                        next = nextPrograms[channel.id],
                        onClick = {
                            onChannelSelected(channel)
                            onDismiss()
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun ChannelSwitcherChip(label: String, selected: Boolean, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Box(
        Modifier
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .background(
                if (selected) Color(0xFF2196F3) else Color(0x33FFFFFF),
                RoundedCornerShape(16.dp)
            )
            .border(if (focused) 2.dp else 0.dp, if (focused) Color.White else Color.Transparent, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(label, color = Color.White, fontSize = 13.sp, maxLines = 1)
    }
}

@Composable
private fun ChannelSwitcherRow(
    channel: ContentStream,
    isCurrent: Boolean,
    current: EPGProgram?,
    next: EPGProgram?,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    Column(
        Modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .background(
                when {
                    focused -> Color(0x55FFFFFF)
                    isCurrent -> Color(0x332196F3)
                    else -> Color.Transparent
                },
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        val number = channel.channelNumber?.let { "$it  " } ?: ""
        Text(
            number + channel.title,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        current?.let {
            Text(it.title, color = Color(0xFFCCCCCC), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        next?.let {
            Text(
                stringResource(R.string.epg_next) + ": " + it.title,
                color = Color(0xFF999999),
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
