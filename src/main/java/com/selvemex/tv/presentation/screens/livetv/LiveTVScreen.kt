/*
 * Shows a live TV channel grid with an embedded preview player, and a fullscreen mode that reuses
 * the same ExoPlayer from PlayerViewModel, while the channel list, categories, favorites and EPG
 * maps come from ChannelSwitcherV2ViewModel. The first click on a channel selects it and switches
 * the player to it for preview; a second click on that channel enters fullscreen. In fullscreen
 * one key handler on the root Box does three things: it zaps through the loaded channel list with
 * wraparound, shows an info overlay with the current EPG program on OK, and arms a debug overlay
 * on Up/Down that an OK pressed soon after toggles. Zap and overlay state live in Compose state,
 * and LaunchedEffects keyed on counters or timestamps hide the banner and overlays after fixed
 * delays. A lifecycle observer pauses playback on stop and resumes on start only when that stop
 * caused the pause.
 */
package com.selvemex.tv.presentation.screens.livetv

import android.view.KeyEvent as AndroidKeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel
import com.selvemex.tv.presentation.screens.player.PlayerViewModel
import kotlinx.coroutines.delay
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Hosts both the grid and fullscreen layouts over a single player, so switching between them never
 * creates a second player instance.
 */
@Composable
fun LiveTVScreen(
    onChannelClick: (ContentStream) -> Unit,
    onNavigateBack: () -> Unit,
    model: ChannelSwitcherV2ViewModel = hiltViewModel(),
    viewModel: PlayerViewModel = hiltViewModel()
) {
    val uiState by model.uiState.collectAsState()
    val playerUiState by viewModel.uiState.collectAsState()
    val exoPlayer by viewModel.exoPlayerState.collectAsState()
    val playerType by viewModel.playerType.collectAsState()
    val surfaceKey by viewModel.surfaceKey.collectAsState()

    // The channel chosen in the grid and playing in the preview; zaps also write it so the grid
    // highlights the zapped channel after leaving fullscreen.
    var selectedChannelId by rememberSaveable { mutableStateOf<String?>(null) }
    var isFullscreen by rememberSaveable { mutableStateOf(false) }
    var pausedByLifecycle by rememberSaveable { mutableStateOf(false) }
    var debugArmed by rememberSaveable { mutableStateOf(false) }
    var showDebugOverlay by rememberSaveable { mutableStateOf(false) }
    // Clock read by the debug overlay; it is refreshed every second while that overlay is visible,
    // and 0 makes the overlay fall back to reading the system time itself.
    var debugNowMs by remember { mutableStateOf(0L) }
    var zapStartedAt by rememberSaveable { mutableStateOf<Long?>(null) }
    var restoreGridFocus by rememberSaveable { mutableStateOf(false) }
    var zappedChannelId by rememberSaveable { mutableStateOf<String?>(null) }
    // List position of the last zap, used when the current id cannot be found through
    // channelIndexById.
    var zapIndex by rememberSaveable { mutableStateOf<Int?>(null) }
    var zapBannerTitle by remember { mutableStateOf<String?>(null) }
    // Bumped on every zap so the banner's hide timer restarts even when two zaps show the same
    // title.
    var zapBannerKey by remember { mutableStateOf(0L) }
    var showInfoOverlay by remember { mutableStateOf(false) }
    // Used as an effect key: each OK press writes a new timestamp, which restarts the 5-second
    // hide timer.
    var infoOverlayShownAt by remember { mutableStateOf(0L) }
    val focusRequester = remember { FocusRequester() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // The last zapped channel wins, then the grid selection, then whatever the player is on.
    fun resolveCurrentChannelId(): String? =
        zappedChannelId
            ?: selectedChannelId
            ?: viewModel.currentChannelId

    // Channels are requested once, on first composition.
    LaunchedEffect(Unit) {
        model.loadChannels()
    }

    // The observer is removed in onDispose before a new one is added, so only one is attached at a
    // time when the selection changes.
    DisposableEffect(lifecycleOwner, selectedChannelId) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    // Marks the pause as lifecycle-caused so ON_START can tell it apart from other
                    // pauses.
                    pausedByLifecycle = true
                    viewModel.pause()
                }
                Lifecycle.Event.ON_START -> {
                    // Resumes only if this observer paused playback and a channel is selected, so
                    // returning to the app never starts playback when nothing was picked.
                    if (pausedByLifecycle && selectedChannelId != null) {
                        pausedByLifecycle = false
                        viewModel.resume()
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Active only in fullscreen: Back returns to the grid, drops any armed debug state and asks
    // the grid to restore its focus; outside fullscreen Back reaches other handlers.
    BackHandler(enabled = isFullscreen) {
        debugArmed = false
        isFullscreen = false
        restoreGridFocus = true
    }

    val nowPrograms = uiState.nowMap
    val nextPrograms = uiState.nextMap
    val epgData = uiState.epgData
    val loadedChannelIds = uiState.channels.map { it.id }
    // Maps channel id to list position for zapping; with duplicate ids, toMap keeps the last
    // index.
    val channelIndexById = uiState.channels.mapIndexed { index, stream -> stream.id to index }.toMap()

    // Requests EPG for the loaded channels when the given channel has none yet.
    fun ensureEpgLoaded(channelId: String?) {
        // Skips the request when no channels are loaded or the channel already has data in either
        // map. For example, with channels [a, b, c] and channelId b, the request is [b, a, c].
        if (channelId != null &&
            loadedChannelIds.isNotEmpty() &&
            !nowPrograms.containsKey(channelId) &&
            !epgData.containsKey(channelId)
        ) {
            // The given channel is requested first, followed by the loaded channels, 200 in total.
            model.loadEPGForChannels((listOf(channelId) + loadedChannelIds.filter { it != channelId }).take(200))
        }
    }

    LaunchedEffect(isFullscreen) {
        if (isFullscreen) {
            // Focuses the root Box so its key handlers receive remote keys, then fetches EPG for
            // the channel now playing.
            focusRequester.requestFocus()
            ensureEpgLoaded(resolveCurrentChannelId())
        }
    }

    LaunchedEffect(isFullscreen, restoreGridFocus) {
        // Clears the restore flag on the next fullscreen entry, so the grid keeps restoreFocus =
        // true until then.
        if (isFullscreen) restoreGridFocus = false
    }

    LaunchedEffect(debugArmed) {
        if (debugArmed) {
            // The armed window is 3 s from the first Up/Down press; setting debugArmed to true
            // again does not change the key, so repeated presses do not extend the window.
            delay(3000)
            debugArmed = false
        }
    }

    LaunchedEffect(isFullscreen, showDebugOverlay, debugArmed) {
        // Changing any key cancels this loop, so ticking stops as soon as fullscreen ends or both
        // debug flags clear.
        while (isFullscreen && (debugArmed || showDebugOverlay)) {
            debugNowMs = System.currentTimeMillis()
            delay(1000)
        }
    }

    LaunchedEffect(zapBannerKey) {
        // The banner hides 3 s after the latest zap, because each zap changes zapBannerKey and
        // restarts this effect.
        if (zapBannerTitle != null) {
            delay(3000)
            zapBannerTitle = null
        }
    }

    LaunchedEffect(infoOverlayShownAt) {
        // Hides the info overlay 5 s after the latest OK press.
        if (showInfoOverlay) {
            delay(5000)
            showInfoOverlay = false
        }
    }

    // Attached to both onPreviewKeyEvent and onKeyEvent; returning true consumes the event, and
    // false lets focus navigation and Back handling proceed.
    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        // Only key-down events in fullscreen are handled; both the Compose event type and the
        // native action must be down.
        if (!isFullscreen ||
            keyEvent.type != KeyEventType.KeyDown ||
            keyEvent.nativeKeyEvent.action != AndroidKeyEvent.ACTION_DOWN
        ) {
            return false
        }
        // The native key code catches keys that the Compose Key comparisons below do not match,
        // such as the channel and media keys.
        val keyCode = keyEvent.nativeKeyEvent.keyCode

        // Up/Down arms the debug overlay, OK right after toggles it.
        if (keyEvent.key == Key.DirectionUp ||
            keyEvent.key == Key.DirectionDown ||
            keyCode == AndroidKeyEvent.KEYCODE_DPAD_UP ||
            keyCode == AndroidKeyEvent.KEYCODE_DPAD_DOWN
        ) {
            // Up/Down never zaps; it only arms the debug overlay and consumes the key.
            debugArmed = true
            return true
        }

        // Checked before the info-overlay branch, so OK inside the armed window toggles the debug
        // overlay instead of showing channel info.
        if (debugArmed && (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter)) {
            showDebugOverlay = !showDebugOverlay
            debugArmed = false
            return true
        }

        if (keyEvent.key == Key.DirectionCenter ||
            keyEvent.key == Key.Enter ||
            keyCode == AndroidKeyEvent.KEYCODE_DPAD_CENTER ||
            keyCode == AndroidKeyEvent.KEYCODE_ENTER
        ) {
            ensureEpgLoaded(resolveCurrentChannelId())
            showInfoOverlay = true
            infoOverlayShownAt = System.currentTimeMillis()
            return true
        }

        // Right, channel-up, next and fast-forward zap forward; their opposites zap backward; any
        // other key is left unhandled.
        val forward = when {
            keyEvent.key == Key.DirectionRight -> true
            keyEvent.key == Key.DirectionLeft -> false
            keyCode == AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> true
            keyCode == AndroidKeyEvent.KEYCODE_DPAD_LEFT -> false
            keyCode == AndroidKeyEvent.KEYCODE_CHANNEL_UP -> true
            keyCode == AndroidKeyEvent.KEYCODE_CHANNEL_DOWN -> false
            keyCode == AndroidKeyEvent.KEYCODE_MEDIA_NEXT -> true
            keyCode == AndroidKeyEvent.KEYCODE_MEDIA_PREVIOUS -> false
            keyCode == AndroidKeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> true
            keyCode == AndroidKeyEvent.KEYCODE_MEDIA_REWIND -> false
            else -> return false
        }

        val channels = uiState.channels
        // With no channels there is nothing to zap, so the key passes through.
        if (channels.isEmpty()) return false

        val currentId = zappedChannelId
            ?: selectedChannelId
            ?: viewModel.currentChannelId
        // The id lookup wins; zapIndex is used only if it is in range and, when a current id
        // exists, still points at that id. After a category change removes the current channel,
        // both are null.
        val indexFromMap = if (currentId != null) channelIndexById[currentId] else null
        val rememberedIndex = zapIndex
            ?.takeIf { it >= 0 && it < channels.size }
            ?.takeIf { currentId == null || channels[it].id == currentId }
        val currentIndex = indexFromMap ?: rememberedIndex

        // Wraps at both ends. For example, with 5 channels, forward from 4 gives 0 and backward
        // from 0 gives (5 + 0 - 1) % 5 = 4. With no current index, forward starts at 0 and
        // backward at the last channel.
        val targetIndex = if (forward && currentIndex != null) {
            (currentIndex + 1) % channels.size
        } else if (!forward) {
            if (currentIndex != null) {
                (channels.size + currentIndex - 1) % channels.size
            } else {
                channels.lastIndex
            }
        } else {
            0
        }

        val stream = channels[targetIndex]
        // Selection, zap id and zap index are updated together so later lookups and the grid agree
        // on the current channel.
        selectedChannelId = stream.id
        zappedChannelId = stream.id
        zapIndex = targetIndex
        zapStartedAt = System.currentTimeMillis()
        debugNowMs = debugNowMs + 1L
        // Hides any open info overlay, since it would describe the previous channel.
        showInfoOverlay = false
        zapBannerTitle = stream.title
        zapBannerKey = zapBannerKey + 1L
        viewModel.switchToChannel(stream)
        return true
    }

    // focusRequester precedes focusable in the chain so requestFocus targets this focusable node.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F0F23))
            .focusRequester(focusRequester)
            .onPreviewKeyEvent(::handleKeyEvent)
            .onKeyEvent(::handleKeyEvent)
            .focusable()
    ) {
        val player = exoPlayer
        if (isFullscreen && player != null) {
            // A change of player type or surface key disposes and recreates the PlayerView, giving
            // it a fresh view and surface.
            key(playerType, surfaceKey) {
                LiveTvSinglePlayerView(
                    player = player,
                    modifier = Modifier.fillMaxSize()
                )
            }
        } else {
            // The grid also renders when fullscreen is requested but no player exists yet.
            ChannelSelectorScreen(
                visible = true,
                channels = uiState.channels,
                selectedChannelId = selectedChannelId,
                onChannelClick = { channel: ContentStream ->
                    if (selectedChannelId == channel.id && exoPlayer != null) {
                        zappedChannelId = channel.id
                        zapIndex = channelIndexById[channel.id]
                        zapStartedAt = System.currentTimeMillis()
                        // Resetting to 0 makes the debug overlay read live system time until the
                        // ticker writes a value.
                        debugNowMs = 0L
                        isFullscreen = true
                    } else {
                        selectedChannelId = channel.id
                        viewModel.switchToChannel(channel)
                    }
                },
                onNavigateBack = onNavigateBack,
                nowMap = nowPrograms,
                nextMap = nextPrograms,
                categories = uiState.availableCategories,
                selectedCategory = uiState.selectedCategory,
                onCategorySelected = { category -> model.selectCategory(category) },
                restoreFocus = restoreGridFocus,
                favoriteIds = uiState.favorites,
                onToggleFavorite = { channel -> model.toggleFavorite(channel) },
                previewContent = exoPlayer?.let { previewPlayer ->
                    @Composable {
                        key(playerType, surfaceKey) {
                            LiveTvSinglePlayerView(
                                player = previewPlayer,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
            )
        }

        if (isFullscreen && player != null && (debugArmed || showDebugOverlay)) {
            // Zaps also write selectedChannelId, so this lookup follows zapping.
            val channel = uiState.channels.firstOrNull { it.id == selectedChannelId }
            LiveTvFullscreenDebugOverlay(
                player = player,
                channelTitle = channel?.title,
                retryCount = playerUiState.retryCount,
                debugArmed = debugArmed,
                showDetails = showDebugOverlay,
                zapStartedAt = zapStartedAt,
                nowMs = debugNowMs,
                onDismiss = {
                    showDebugOverlay = false
                    debugArmed = false
                },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(24.dp)
            )
        }

        if (isFullscreen && zapBannerTitle != null) {
            LiveTvZapBanner(
                title = zapBannerTitle ?: "",
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(28.dp)
            )
        }

        if (isFullscreen && showInfoOverlay) {
            val channelId = resolveCurrentChannelId()
            val channel = uiState.channels.firstOrNull { it.id == channelId }
            val current = if (channelId != null) {
                // The now map wins; otherwise the first program flagged live in the full EPG for
                // that channel is used.
                nowPrograms[channelId]
                    ?: epgData[channelId]?.programs?.firstOrNull { it.isLive }
            } else {
                null
            }
            LiveTvFullscreenInfoOverlay(
                channelTitle = channel?.title ?: "Canal",
                currentProgram = current,
                isLoading = channelId != null && current == null && uiState.isLoading,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(28.dp)
            )
        }
    }
}

@Composable
private fun LiveTvFullscreenInfoOverlay(
    channelTitle: String,
    currentProgram: EPGProgram?,
    isLoading: Boolean,
    modifier: Modifier
) {
    // Fixed to 52% of the width, as a translucent card anchored by the caller's modifier.
    Surface(
        modifier = modifier
            .fillMaxWidth(0.52f)
            .border(1.dp, Color.White.copy(alpha = 0.16f), RoundedCornerShape(12.dp)),
        shape = RoundedCornerShape(12.dp),
        color = Color.Black.copy(alpha = 0.82f)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(text = channelTitle, color = Color.White, fontSize = 20.sp)
            if (currentProgram != null) {
                Text(
                    text = currentProgram.title,
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 16.sp
                )
                // Start and end are shown as local HH:mm via formatTime.
                Text(
                    text = "${formatTime(currentProgram.startTime)} - ${formatTime(currentProgram.endTime)}",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 14.sp
                )
            } else if (isLoading) {
                Text(
                    text = "Carregando EPG…",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 14.sp
                )
            }
        }
    }
}

@Composable
private fun LiveTvZapBanner(
    title: String,
    modifier: Modifier
) {
    Surface(
        modifier = modifier
            .border(1.dp, Color.White.copy(alpha = 0.18f), RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp),
        color = Color.Black.copy(alpha = 0.78f)
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 18.sp,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
        )
    }
}

@Composable
private fun LiveTvFullscreenDebugOverlay(
    player: ExoPlayer,
    channelTitle: String?,
    retryCount: Int,
    debugArmed: Boolean,
    showDetails: Boolean,
    zapStartedAt: Long?,
    nowMs: Long,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    val now = if (nowMs > 0L) nowMs else System.currentTimeMillis()
    // Seconds buffered ahead of the playhead, clamped at 0. For example, 12500 ms buffered with
    // the playhead at 10000 ms shows "2.5s".
    val bufferedSeconds = (player.bufferedPosition - player.currentPosition).coerceAtLeast(0L) / 1000.0
    val sinceZapSeconds = if (zapStartedAt != null) {
        (now - zapStartedAt).coerceAtLeast(0L) / 1000L
    } else {
        0L
    }
    val stateLabel = when (player.playbackState) {
        Player.STATE_IDLE -> "Idle"
        Player.STATE_BUFFERING -> "Buffering"
        // READY is split into "Playing" and "Ready" by isPlaying, so a paused but loaded stream
        // reads "Ready".
        Player.STATE_READY -> if (player.isPlaying) "Playing" else "Ready"
        Player.STATE_ENDED -> "Ended"
        else -> "Unknown"
    }

    Surface(
        modifier = modifier
            .border(1.dp, Color.White.copy(alpha = 0.18f), RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp),
        color = Color.Black.copy(alpha = 0.76f)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(text = channelTitle ?: "-", color = Color.White, fontSize = 14.sp)
            // Details take precedence; when only armed, a hint to press OK is shown.
            if (showDetails) {
                Text(text = "State: $stateLabel", color = Color.White, fontSize = 12.sp)
                Text(text = "Retries: $retryCount", color = Color.White, fontSize = 12.sp)
                Text(text = "Buffer: ${"%.1f".format(bufferedSeconds)}s", color = Color.White, fontSize = 12.sp)
                Text(text = "Since zap: ${sinceZapSeconds}s", color = Color.White, fontSize = 12.sp)
                TextButton(onClick = onDismiss) {
                    Text(text = "Close")
                }
            } else if (debugArmed) {
                Text(text = "OK: debug", color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
            }
        }
    }
}

@Composable
private fun LiveTvSinglePlayerView(
    player: ExoPlayer,
    modifier: Modifier
) {
    // The factory runs once per view instance, and update reattaches whatever player is current on
    // recomposition; useController is off so the remote keys reach the Box's handlers instead of
    // built-in controls.
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                useController = false
                this.player = player
            }
        },
        modifier = modifier,
        update = { view ->
            view.player = player
        }
    )
}

/**
 * Parses an ISO-8601 instant and formats it in the device's default zone as HH:mm; on any parse
 * failure it returns the first five characters, which gives hour and minute only when the input
 * already starts in HH:mm form.
 */
private fun formatTime(iso: String): String = try {
    val instant = Instant.parse(iso)
    val zone = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
    zone.format(DateTimeFormatter.ofPattern("HH:mm"))
} catch (_: Exception) {
    iso.take(5)
}
