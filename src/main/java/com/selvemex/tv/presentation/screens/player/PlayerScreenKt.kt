/*
 * Runs full-screen playback for on-demand, live TV and "schedule" content. It collects the
 * PlayerViewModel flows and keeps its own remembered state, then turns remote keys into seeks,
 * channel switches and overlay toggles. Timed overlays use counter triggers: each change restarts
 * a LaunchedEffect that waits and then hides the overlay or commits the input, so every timeout
 * counts from the last input. The player is released on ON_STOP and when the screen leaves
 * composition, and the content is reloaded on the next ON_START. The content state decides whether
 * a spinner, the video surface with one of three control layouts, or an error is shown.
 */
package com.selvemex.tv.presentation.screens.player

import android.app.Activity
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.ui.PlayerView
import banner.ChannelInfoBanner
import com.selvemex.tv.R
import com.selvemex.tv.core.utils.ShowToast
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.domain.model.EpisodeStream
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.presentation.components.livetv.ChannelNumberInput as ChannelNumberOverlay
import com.selvemex.tv.presentation.components.livetv.ChannelSidebar
import com.selvemex.tv.presentation.components.player.AudioTrackSelector
import com.selvemex.tv.presentation.components.player.QualitySelector
import com.selvemex.tv.presentation.components.player.SubtitleSelector
import com.selvemex.tv.presentation.screens.livetv.ChannelSwitcher
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel
import com.selvemex.tv.presentation.screens.player.components.LiveTVPlayerControls
import com.selvemex.tv.presentation.screens.player.components.PlayerControls
import app.ui.iptv.ErrorMessage
import com.selvemex.tv.presentation.components.LoadingIndicator
import dagger.hilt.EntryPoints
import featureflags.FeatureFlagsEntryPoint
import java.util.Locale
import kotlinx.coroutines.delay
import app.player.controls.PlayerSettingsDialog
import android.view.KeyEvent as NativeKeyEvent

/**
 * The declaration order matters: PlaybackEndedOverlay moves the selection by ordinal and draws its
 * buttons in this order, so reordering changes both left/right navigation and layout.
 */
enum class PlaybackEndedAction { Replay, ExitToDetails, ExitToHome }

/**
 * The four navigation arguments go to loadContent whenever any of them changes, and again after a
 * stop/start cycle. A null onNavigateHome makes the home action of the ended overlay do nothing.
 */
@Composable
fun PlayerScreen(
  contentId: String?,
  contentType: String?,
  startPosition: Long?,
  startFromBeginning: Boolean,
  onNavigateBack: () -> Unit,
  onNavigateHome: (() -> Unit)?,
  viewModel: PlayerViewModel = hiltViewModel(),
) {
  val uiState by viewModel.uiState.collectAsState()
  // Schedule content counts as live here. It gets its own key map and overlays instead of the
  // regular controls.
  val isSchedule = contentType == "schedule"
  // isLive turns off seeking in seekBy and turns on the digit, channel up/down and last-channel
  // keys.
  val isLive = uiState.isLiveTV || isSchedule
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current

  // The flags source comes from the Hilt entry point, looked up once and kept by remember, because
  // this composable is not injected.
  val featureFlags = remember {
    EntryPoints.get(context.applicationContext, FeatureFlagsEntryPoint::class.java).featureFlags()
  }
  // The initial value is false, so the older ChannelSidebar is used until the flag flow emits its
  // first value.
  val channelSwitcherV2 by featureFlags.observeFlag("channel_switcher_v2", true).collectAsState(false)
  featureFlags.observeFlag("channel_switcher_v2_pip", false).collectAsState(false)

  // Keep the screen awake while the player is shown
  DisposableEffect(Unit) {
    // If the context is not an Activity, the window is null and the flag is neither set nor
    // cleared.
    val window = (context as? Activity)?.window
    window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
  }

  val liveTvChannels by viewModel.liveTVChannels.collectAsState()
  val sidebarVisible by viewModel.isChannelSidebarVisible.collectAsState()
  val channelCategories by viewModel.channelCategories.collectAsState()
  val selectedChannelCategory by viewModel.selectedChannelCategory.collectAsState()
  val audioSelectorVisible by viewModel.isAudioSelectorVisible.collectAsState()
  val subtitleSelectorVisible by viewModel.isSubtitleSelectorVisible.collectAsState()
  val qualitySelectorVisible by viewModel.isQualitySelectorVisible.collectAsState()
  val availableQualities by viewModel.availableQualities.collectAsState()
  val selectedQuality by viewModel.selectedQuality.collectAsState()
  val availableSubtitleOptions by viewModel.availableSubtitleOptions.collectAsState()
  val playerType by viewModel.playerType.collectAsState()
  // "auto" is shown only until these flows emit. Both values feed the settings dialog.
  val preferredPlayerType by viewModel.preferredPlayerTypeFlow.collectAsState("auto")
  val hwdecMode by viewModel.hwdecModeFlow.collectAsState("auto")

  val focusRequester = remember { FocusRequester() }
  var showSettingsDialog by remember { mutableStateOf(false) }

  val exoPlayer by viewModel.exoPlayerState.collectAsState()
  // surfaceKey is part of the key() around the video view, so a new value tears down the
  // AndroidView and builds a fresh one.
  val surfaceKey by viewModel.surfaceKey.collectAsState()

  // The subtitle options come from one of three sources, in order. The first is the active tracks
  // in uiState. The second is a single generic option when the view model has none but the stream
  // reports embedded subtitles. Otherwise the view model's list is used.
  val activeSubtitleTracks = uiState.subtitleTracks.filter { it.active }
  val subtitleOptions: List<SubtitleOption> = if (activeSubtitleTracks.isNotEmpty()) {
    activeSubtitleTracks.mapIndexed { index, track ->
      val label = track.label.ifBlank { track.language.uppercase(Locale.ROOT) }
      // An option is selected only while subtitles are enabled. An explicit selectedSubtitleIndex
      // matches only that position; with no index, the track's isDefault decides. Example:
      // enabled, index null, tracks [en default, es] gives en selected.
      val selected = uiState.subtitlesEnabled &&
        (uiState.selectedSubtitleIndex?.let { it == index } ?: track.isDefault)
      // These options carry -1 and 0 in their first two positions. The third is the track's
      // position among the active tracks, which is what selectedSubtitleIndex is compared against.
      SubtitleOption(-1, 0, index, track.language, label, selected)
    }
  } else if (availableSubtitleOptions.isEmpty() && uiState.hasEmbeddedSubtitles) {
    if (activeSubtitleTracks.isNotEmpty()) {
      activeSubtitleTracks.mapIndexed { index, track ->
        val label = track.label.ifBlank { track.language.uppercase(Locale.ROOT) }
        val selected = uiState.subtitlesEnabled &&
          (uiState.selectedSubtitleIndex?.let { it == index } ?: track.isDefault)
        SubtitleOption(-1, 0, index, track.language, label, selected)
      }
    } else {
      // The generic option uses language "und" and label "Subtitles". It is selected exactly when
      // subtitles are enabled.
      listOf(SubtitleOption(-1, 0, 0, "und", "Subtitles", uiState.subtitlesEnabled))
    }
  } else {
    availableSubtitleOptions
  }
  // This is null when nothing is selected, for example while subtitles are disabled.
  val selectedSubtitleOption = subtitleOptions.firstOrNull { it.isSelected }
  // mpv exposes every quality, ExoPlayer only when there is a real choice
  val hasQualityOptions = if (playerType == "mpv") {
    availableQualities.isNotEmpty()
  } else {
    // Example: one available quality shows the quality button under mpv but hides it under
    // ExoPlayer.
    availableQualities.size > 1
  }

  // Both maps are rebuilt only when the channel list changes. channelsById serves last-channel
  // recall, and channelIndexById finds the current channel for up/down. If two channels share an
  // id, the later one wins in both maps.
  val channelsById = remember(liveTvChannels) { liveTvChannels.associateBy { it.id } }
  val channelIndexById = remember(liveTvChannels) {
    buildMap {
      liveTvChannels.forEachIndexed { index, channel -> put(channel.id, index) }
    }
  }

  // controlsInteraction is only a key for the auto-hide effect. Each increment restarts the
  // five-second countdown, and its value has no other meaning.
  var controlsVisible by remember { mutableStateOf(true) }
  var controlsInteraction by remember { mutableIntStateOf(0) }
  // channelNumberInput holds the digits typed so far. It is emptied on every commit or cancel,
  // whether or not a channel was found.
  var channelNumberInput by remember { mutableStateOf("") }
  var channelNumberVisible by remember { mutableStateOf(false) }
  // The trigger counters exist only to restart their LaunchedEffect. A new increment cancels the
  // pending delay and starts it again from zero.
  var channelNumberTrigger by remember { mutableIntStateOf(0) }
  var channelBannerVisible by remember { mutableStateOf(false) }
  var previewChannel by remember { mutableStateOf<ContentStream?>(null) }
  var channelBannerTrigger by remember { mutableIntStateOf(0) }
  var lastChannelId by remember { mutableStateOf<String?>(null) }
  // pendingSeekPosition is the target built up across quick left/right presses before it reaches
  // the player. seekDelta is its distance from the current position, and seekPressCount counts
  // hidden-controls presses; all three go to PlayerControls.
  var pendingSeekPosition by remember { mutableStateOf<Long?>(null) }
  var seekDelta by remember { mutableLongStateOf(0L) }
  var seekTrigger by remember { mutableIntStateOf(0) }
  var seekPressCount by remember { mutableIntStateOf(0) }
  var infoOverlayVisible by remember { mutableStateOf(false) }
  var infoOverlayTrigger by remember { mutableLongStateOf(0L) }
  var debugOverlayVisible by remember { mutableStateOf(false) }
  var debugOverlayPinned by remember { mutableStateOf(false) }
  var debugClock by remember { mutableLongStateOf(0L) }
  // This resets when the content changes. The debug overlay's elapsed time is debugClock minus
  // this value.
  var screenOpenedAt by remember(contentId, contentType) { mutableLongStateOf(System.currentTimeMillis()) }

  // The lambda is remembered once so its identity stays stable. It writes through the remembered
  // state holders, so later calls still update the live state.
  val showChannelBanner: (ContentStream) -> Unit = remember {
    { channel ->
      previewChannel = channel
      channelBannerVisible = true
      channelBannerTrigger++
    }
  }

  // This also runs once at first composition with trigger 0, which only re-hides the banner. Each
  // showChannelBanner call restarts the four-second countdown.
  LaunchedEffect(channelBannerTrigger) {
    delay(4_000)
    channelBannerVisible = false
  }

  // Jump to the typed channel number once the user stops typing
  LaunchedEffect(channelNumberTrigger) {
    // A trigger of 0 means no digit has been typed yet, so the first composition commits nothing.
    if (channelNumberTrigger == 0) return@LaunchedEffect
    delay(2_000)
    // Numbers are 1-based positions in liveTvChannels, not channel ids. "12" picks index 11. Input
    // of "0", a number past the end, or digits too long for an Int all give null, so nothing plays
    // but the input is still cleared.
    val channel = channelNumberInput.toIntOrNull()?.let { liveTvChannels.getOrNull(it - 1) }
    if (channel != null) {
      viewModel.playChannel(channel)
    }
    channelNumberInput = ""
    channelNumberVisible = false
  }

  // Apply the accumulated seek after a short pause in input
  LaunchedEffect(seekTrigger) {
    if (seekTrigger == 0) return@LaunchedEffect
    // Seven hundred milliseconds after the last press the accumulated target is sent once. Five
    // quick right presses therefore give a single seekTo 50 s ahead. The interaction bump then
    // restarts the auto-hide timer.
    delay(700)
    pendingSeekPosition?.let { viewModel.seekTo(it) }
    pendingSeekPosition = null
    seekDelta = 0L
    controlsInteraction++
  }

  // The trigger is a timestamp, so each Enter press restarts the five seconds.
  LaunchedEffect(infoOverlayTrigger) {
    delay(5_000)
    infoOverlayVisible = false
  }

  // This is keyed on visibility only. Showing the overlay starts a ten-second timer, and pinning
  // does not stop it; a pinned overlay stays on screen through debugOverlayPinned.
  LaunchedEffect(debugOverlayVisible) {
    if (debugOverlayVisible) {
      delay(10_000)
      debugOverlayVisible = false
    }
  }

  // debugClock ticks each second only for schedule content while the debug overlay is shown or
  // pinned. A change to any key cancels the loop and checks again, so the loop ends once both
  // flags are off.
  LaunchedEffect(isSchedule, debugOverlayPinned, debugOverlayVisible) {
    while (isSchedule && (debugOverlayVisible || debugOverlayPinned)) {
      debugClock = System.currentTimeMillis()
      delay(1_000)
    }
  }

  LaunchedEffect(isSchedule) {
    if (isSchedule) {
      // Only schedule content moves key focus to the root Box, whose onKeyEvent is the only place
      // its keys are handled.
      focusRequester.requestFocus()
    }
  }

  LaunchedEffect(contentId, contentType, startPosition, startFromBeginning) {
    viewModel.loadContent(contentId, contentType, startPosition, startFromBeginning)
  }

  // The flag is remembered per argument set, so a stale value from earlier content is dropped. It
  // also stops the ON_START that addObserver replays for an already started lifecycle from loading
  // a second time next to the LaunchedEffect above.
  var wasStopped by remember(contentType, contentId, startPosition, startFromBeginning) { mutableStateOf(false) }
  // The observer is re-registered when the arguments or the lifecycle owner change, so the values
  // it captures stay current.
  DisposableEffect(lifecycleOwner, contentId, contentType, startPosition, startFromBeginning) {
    val observer = LifecycleEventObserver { _, event ->
      when (event) {
        Lifecycle.Event.ON_STOP -> {
          viewModel.releasePlayer()
          wasStopped = true
        }
        Lifecycle.Event.ON_START -> if (wasStopped) {
          wasStopped = false
          // The reload passes the original startPosition, not the position reached before the
          // stop. An episode chosen in the player is reloaded in place of the screen's content.
          val episodeId = viewModel.currentEpisodeId
          if (episodeId != null) viewModel.loadEpisodeStream(episodeId)
          else viewModel.loadContent(contentId, contentType, startPosition, startFromBeginning)
        }
        else -> Unit
      }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
  }

  // Hide the controls after a period without interaction
  LaunchedEffect(
    controlsInteraction,
    controlsVisible,
    sidebarVisible,
    audioSelectorVisible,
    qualitySelectorVisible,
    subtitleSelectorVisible,
  ) {
    // The timer runs only while the controls are shown and no selector or sidebar is open. Opening
    // one cancels the delay, and closing it starts a full five seconds again.
    if (controlsVisible && !sidebarVisible && !audioSelectorVisible && !qualitySelectorVisible && !subtitleSelectorVisible) {
      delay(5_000)
      controlsVisible = false
    }
  }

  DisposableEffect(Unit) {
    // This release covers leaving the screen through navigation, which ON_STOP alone would not
    // cover.
    onDispose { viewModel.releasePlayer() }
  }

  val errorMessage = uiState.errorMessage
  if (errorMessage != null) {
    ShowToast(errorMessage)
    // The effect leaves composition once the message becomes null. A later message with the same
    // text is therefore cleared again.
    LaunchedEffect(errorMessage) {
      viewModel.clearError()
    }
  }

  // Moves the pending seek position by the given offset, clamped to the content duration
  fun seekBy(deltaMs: Long): Boolean {
    // Returning false leaves the key event unconsumed. Example: at 5 s of a 60 s item, one left
    // press targets -5 s, clamped to 0, giving seekDelta -5000. A second press starts from the
    // pending 0 and stays at 0. Live content or an unknown duration of 0 returns false.
    val duration = uiState.duration
    if (!isLive && duration > 0L) {
      val target = ((pendingSeekPosition ?: uiState.currentPosition) + deltaMs).coerceIn(0L, duration)
      pendingSeekPosition = target
      seekDelta = target - uiState.currentPosition
      seekTrigger++
      controlsVisible = true
      controlsInteraction++
      return true
    }
    return false
  }

  // When none of these hold, for example on-demand playback with the controls hidden and nothing
  // open, the handler is disabled and back goes to outer handlers.
  val backEnabled = uiState.playbackEnded || sidebarVisible || audioSelectorVisible || qualitySelectorVisible ||
    subtitleSelectorVisible || infoOverlayVisible || debugOverlayVisible || isSchedule || controlsVisible
  BackHandler(enabled = backEnabled) {
    // The topmost layer closes first, in this priority. For ended playback or schedule content one
    // press leaves the screen; otherwise the first press only hides the controls.
    when {
      sidebarVisible -> viewModel.hideChannelSidebar()
      audioSelectorVisible -> viewModel.hideAudioSelector()
      qualitySelectorVisible -> viewModel.hideQualitySelector()
      subtitleSelectorVisible -> viewModel.hideSubtitleSelector()
      infoOverlayVisible -> infoOverlayVisible = false
      debugOverlayVisible -> debugOverlayVisible = false
      uiState.playbackEnded || isSchedule -> onNavigateBack()
      controlsVisible -> controlsVisible = false
      else -> onNavigateBack()
    }
  }

  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(Color.Black)
      .focusRequester(focusRequester)
      .focusable()
      .onPreviewKeyEvent { false }
      .onKeyEvent { event ->
        if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
        // While any selector or the sidebar is open, the root consumes no keys and leaves them to
        // other handlers.
        if (sidebarVisible || audioSelectorVisible || qualitySelectorVisible || subtitleSelectorVisible) {
          return@onKeyEvent false
        }
        // Native key codes let remote-only keys such as channel up/down, last channel, info and
        // menu be matched.
        val keyCode = event.nativeKeyEvent.keyCode
        // Schedule content gets only three keys: Enter shows the info overlay, INFO toggles the
        // debug overlay and MENU toggles the pin. Every other key goes unhandled, so there is no
        // seeking or channel switching here.
        if (isSchedule) {
          return@onKeyEvent when (keyCode) {
            NativeKeyEvent.KEYCODE_DPAD_CENTER, NativeKeyEvent.KEYCODE_ENTER -> {
              infoOverlayVisible = true
              infoOverlayTrigger = System.currentTimeMillis()
              true
            }
            NativeKeyEvent.KEYCODE_INFO -> {
              debugOverlayVisible = !debugOverlayVisible
              true
            }
            NativeKeyEvent.KEYCODE_MENU -> {
              debugOverlayPinned = !debugOverlayPinned
              true
            }
            else -> false
          }
        }
        when {
          isLive && keyCode in NativeKeyEvent.KEYCODE_0..NativeKeyEvent.KEYCODE_9 -> {
            // The digit comes from the offset to KEYCODE_0, because the Android digit key codes
            // are contiguous: KEYCODE_5 minus KEYCODE_0 gives 5.
            channelNumberInput += (keyCode - NativeKeyEvent.KEYCODE_0).toString()
            channelNumberVisible = true
            channelNumberTrigger++
            true
          }
          isLive && (keyCode == NativeKeyEvent.KEYCODE_CHANNEL_UP || keyCode == NativeKeyEvent.KEYCODE_CHANNEL_DOWN) -> {
            // CHANNEL_UP moves to the previous list index and CHANNEL_DOWN to the next. At either
            // end of the list, or when the current channel is not in it, nothing plays but the key
            // is still consumed.
            val step = if (keyCode == NativeKeyEvent.KEYCODE_CHANNEL_UP) -1 else 1
            val currentId = viewModel.currentChannelId
            val index = currentId?.let { channelIndexById[it] }
            val target = index?.let { liveTvChannels.getOrNull(it + step) }
            if (target != null) {
              // The channel being left is remembered so LAST_CHANNEL can jump back.
              lastChannelId = currentId
              viewModel.playChannel(target)
              showChannelBanner(target)
            }
            true
          }
          isLive && keyCode == NativeKeyEvent.KEYCODE_LAST_CHANNEL -> {
            val target = lastChannelId?.let { channelsById[it] }
            if (target != null) {
              // The current and last channels swap, so repeated presses alternate between two
              // channels.
              lastChannelId = viewModel.currentChannelId
              viewModel.playChannel(target)
              showChannelBanner(target)
            }
            true
          }
          // Left/right seek only while the controls are hidden. When the controls are shown these
          // keys reach the else branch, which returns false and leaves them for focus movement. On
          // live content seekBy returns false, so the key is not consumed.
          !controlsVisible && keyCode == NativeKeyEvent.KEYCODE_DPAD_LEFT -> {
            seekPressCount++
            seekBy(-10_000L)
          }
          !controlsVisible && keyCode == NativeKeyEvent.KEYCODE_DPAD_RIGHT -> {
            seekPressCount++
            seekBy(10_000L)
          }
          else -> {
            // Any other key shows the controls. It is consumed only if they were hidden, so the
            // first press just reveals them and later presses reach the focused control.
            val wasHidden = !controlsVisible
            controlsVisible = true
            controlsInteraction++
            wasHidden
          }
        }
      }
      .pointerInput(Unit) {
        detectTapGestures {
          // A tap toggles the controls and restarts the auto-hide timer.
          controlsVisible = !controlsVisible
          controlsInteraction++
        }
      },
  ) {
    when (val contentState = uiState.contentState) {
      is PlayerContentLoading -> {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          LoadingIndicator(color = Color.White)
        }
      }
      is PlayerContentReady -> {
        val content = contentState.content
        if (!sidebarVisible) {
          // The video surface is removed while the channel sidebar is visible. It is built again
          // when the player type or surfaceKey changes.
          key(playerType, surfaceKey) {
            if (playerType == "mpv") {
              // The mpv view comes from the view model. There is no update block, so recomposition
              // leaves it untouched.
              AndroidView(
                factory = { ctx -> viewModel.createMpvView(ctx) },
                modifier = Modifier.fillMaxSize(),
              )
            } else {
              AndroidView(
                factory = { ctx ->
                  PlayerView(ctx).apply {
                    // The factory binds the player once, and update rebinds it whenever the
                    // exoPlayer flow emits another instance. The built-in controller is turned off
                    // because the Compose controls below are used instead.
                    player = exoPlayer
                    useController = false
                  }
                },
                modifier = Modifier.fillMaxSize(),
                update = { view -> view.player = exoPlayer },
              )
            }
          }
        }

        // The controls need a ContentDetails. Other content is wrapped in one built from its title
        // only, with id "0", type MOVIE and empty or null fields elsewhere; content of any other
        // kind uses the unknown label as its title.
        val details = content as? ContentDetails ?: ContentDetails(
          "0",
          when (content) {
            is ContentStream -> content.title
            is EpisodeStream -> content.title
            else -> stringResource(R.string.unknown_label)
          },
          null,
          null,
          null,
          null,
          null,
          null,
          0f,
          emptyList(),
          ContentType.MOVIE,
          null,
          null,
          emptyList(),
          null,
          null,
          emptyList(),
          emptyList(),
          emptyList(),
          "",
          "",
        )

        if (uiState.isBuffering) {
          VideoBufferingOverlay(uiState.bufferingProgress, Modifier.fillMaxSize())
        }

        val overlayMessage = uiState.overlayMessage
        if (overlayMessage != null) {
          Box(
            modifier = Modifier
              .fillMaxSize()
              .padding(start = 48.dp, end = 48.dp, bottom = if (controlsVisible) 140.dp else 40.dp),
            contentAlignment = Alignment.BottomCenter,
          ) {
            Text(
              text = overlayMessage,
              modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
              color = Color.White,
              fontSize = 24.sp,
              fontWeight = FontWeight.Bold,
              textAlign = TextAlign.Center,
              style = TextStyle(
                background = Color(0x66000000),
                shadow = Shadow(Color.Black, Offset(2f, 2f), 8f),
              ),
            )
          }
        }

        if (isSchedule) {
          if (debugOverlayPinned || debugOverlayVisible) {
            val player = exoPlayer
            // Example: bufferedPosition 12500 and currentPosition 10000 give 2.5 s. A negative gap
            // is clamped to 0. Without an ExoPlayer instance the value is null and the overlay
            // skips that line.
            val bufferAheadSeconds = if (player != null) {
              (player.bufferedPosition - player.currentPosition).coerceAtLeast(0L) / 1000.0
            } else {
              null
            }
            ScheduleFullscreenDebugOverlay(
              details.title,
              uiState.isPlaying,
              uiState.isBuffering,
              uiState.bufferingProgress,
              bufferAheadSeconds,
              debugOverlayPinned,
              debugOverlayVisible,
              (debugClock - screenOpenedAt).coerceAtLeast(0L),
              {
                // Closing clears both flags, so a pinned overlay disappears too.
                debugOverlayVisible = false
                debugOverlayPinned = false
              },
              Modifier.align(Alignment.TopStart).padding(24.dp),
            )
          }
          if (infoOverlayVisible) {
            // "Evento" is used when the description is null or blank.
            val description = details.description?.takeIf { it.isNotBlank() } ?: "Evento"
            ScheduleFullscreenInfoOverlay(
              details.title,
              description,
              uiState.isPlaying,
              uiState.currentPosition,
              uiState.duration,
              Modifier.align(Alignment.BottomStart).padding(28.dp),
            )
          }
        } else if (uiState.isLiveTV) {
          // Every live-TV control action also shows the controls and restarts the auto-hide timer.
          LiveTVPlayerControls(
            details,
            uiState.isPlaying,
            {
              viewModel.togglePlayPause()
              controlsVisible = true
              controlsInteraction++
            },
            onNavigateBack,
            {
              if (sidebarVisible) viewModel.hideChannelSidebar() else viewModel.showChannelSidebar()
              controlsVisible = true
              controlsInteraction++
            },
            sidebarVisible,
            controlsVisible,
            {
              viewModel.showAudioSelector()
              controlsVisible = true
              controlsInteraction++
            },
            {
              viewModel.showSubtitleSelector()
              controlsVisible = true
              controlsInteraction++
            },
            {
              viewModel.showQualitySelector()
              controlsVisible = true
              controlsInteraction++
            },
            uiState.audioTracks.isNotEmpty(),
            hasQualityOptions,
            subtitleOptions.isNotEmpty(),
            { showSettingsDialog = true },
            Modifier.fillMaxSize(),
          )
        } else {
          // PlayerControls receives the pending seek target and delta, so it can show where a seek
          // will land before the delayed commit.
          PlayerControls(
            details,
            uiState.isPlaying,
            uiState.currentPosition,
            uiState.duration,
            pendingSeekPosition,
            seekDelta,
            seekPressCount,
            {
              viewModel.togglePlayPause()
              controlsVisible = true
              controlsInteraction++
            },
            { position: Long ->
              viewModel.seekTo(position)
              // A direct seek from the controls commits at once. If the seek timer is still
              // running, it then finds nothing pending and only resets state.
              pendingSeekPosition = null
              seekDelta = 0L
            },
            { seekBy(-10_000L) },
            { seekBy(10_000L) },
            onNavigateBack,
            viewModel.currentEpisodeId,
            { episode ->
              viewModel.playEpisode(episode)
              controlsVisible = true
              controlsInteraction++
            },
            { season ->
              viewModel.selectSeason(season)
              controlsVisible = true
              controlsInteraction++
            },
            controlsVisible,
            uiState.audioTracks,
            uiState.selectedAudioTrack,
            {
              viewModel.showAudioSelector()
              controlsVisible = true
              controlsInteraction++
            },
            { track ->
              viewModel.selectAudioTrack(track)
              controlsVisible = true
              controlsInteraction++
            },
            {
              viewModel.showSubtitleSelector()
              controlsVisible = true
              controlsInteraction++
            },
            subtitleOptions,
            selectedSubtitleOption,
            { option ->
              viewModel.selectSubtitle(option)
              controlsVisible = true
              controlsInteraction++
            },
            {
              viewModel.setSubtitlesEnabled(!uiState.subtitlesEnabled)
              controlsVisible = true
              controlsInteraction++
            },
            uiState.audioTracks.isNotEmpty(),
            hasQualityOptions,
            subtitleOptions.isNotEmpty(),
            {
              viewModel.showQualitySelector()
              controlsVisible = true
              controlsInteraction++
            },
            Modifier.fillMaxSize(),
          )
          // The ended overlay appears only for on-demand content, drawn on top of its controls.
          if (uiState.playbackEnded) {
            PlaybackEndedOverlay(
              details.title,
              {
                // The pending seek is cleared first, so a delayed commit cannot jump the replay to
                // an old target.
                pendingSeekPosition = null
                seekDelta = 0L
                viewModel.replay()
                controlsVisible = true
                controlsInteraction++
              },
              onNavigateBack,
              onNavigateHome,
              Modifier.fillMaxSize(),
            )
          }
        }

        // This checks viewModel.isLiveTV(), not uiState. The EPG view model is obtained only on
        // this branch.
        if (viewModel.isLiveTV()) {
          val epgViewModel: EPGViewModel = hiltViewModel()
          val epgData by epgViewModel.epgData.collectAsState()
          // The EPG is loaded again each time the channel list changes.
          LaunchedEffect(liveTvChannels) {
            epgViewModel.loadEpgForChannels(liveTvChannels)
          }
          val currentPrograms = remember(epgData) {
            // The current program is the first entry marked live; the next is the earliest
            // startTime among the entries not marked live. Either is null when no entry matches.
            epgData.mapValues { (_, data) -> data.programs.firstOrNull { it.isLive } }
          }
          val nextPrograms = remember(epgData) {
            epgData.mapValues { (_, data) ->
              data.programs.filter { !it.isLive }.sortedWith(compareBy<EPGProgram> { it.startTime }).firstOrNull()
            }
          }
          // The flag chooses between two channel pickers with the same callbacks. In both,
          // choosing a channel records the last channel, shows the banner and hides the controls.
          if (channelSwitcherV2) {
            ChannelSwitcher(
              sidebarVisible,
              liveTvChannels,
              viewModel.currentChannelId,
              { channel ->
                lastChannelId = viewModel.currentChannelId
                viewModel.playChannel(channel)
                showChannelBanner(channel)
                controlsVisible = false
                controlsInteraction++
              },
              { viewModel.hideChannelSidebar() },
              currentPrograms,
              nextPrograms,
              channelCategories,
              selectedChannelCategory,
              { category -> viewModel.selectChannelCategory(category) },
            )
          } else {
            ChannelSidebar(
              sidebarVisible,
              liveTvChannels,
              viewModel.currentChannelId,
              { channel ->
                lastChannelId = viewModel.currentChannelId
                viewModel.playChannel(channel)
                showChannelBanner(channel)
                controlsVisible = false
                controlsInteraction++
              },
              { viewModel.hideChannelSidebar() },
              Modifier.fillMaxSize(),
              epgViewModel,
              currentPrograms,
              nextPrograms,
              channelCategories,
              selectedChannelCategory,
              { category -> viewModel.selectChannelCategory(category) },
            )
          }
          // The banner shows the channel from the latest showChannelBanner call, with its programs
          // looked up by id.
          ChannelInfoBanner(
            channelBannerVisible,
            previewChannel,
            previewChannel?.let { currentPrograms[it.id] },
            previewChannel?.let { nextPrograms[it.id] },
            Modifier.fillMaxSize(),
          )
        }

        if (showSettingsDialog) {
          PlayerSettingsDialog(
            preferredPlayerType,
            hwdecMode,
            viewModel::setPreferredPlayerType,
            viewModel::setHwdecMode,
            { showSettingsDialog = false },
          )
        }

        // The selectors are always composed, and each one decides from its own visible flag
        // whether to show anything.
        AudioTrackSelector(
          audioSelectorVisible,
          uiState.audioTracks,
          uiState.selectedAudioTrack,
          { track -> viewModel.selectAudioTrack(track) },
          { viewModel.hideAudioSelector() },
          { viewModel.hideAudioSelector() },
        )
        SubtitleSelector(
          subtitleSelectorVisible,
          subtitleOptions,
          selectedSubtitleOption,
          { option -> viewModel.selectSubtitle(option) },
          { viewModel.setSubtitlesEnabled(!uiState.subtitlesEnabled) },
          { viewModel.hideSubtitleSelector() },
        )
        QualitySelector(
          qualitySelectorVisible,
          availableQualities,
          selectedQuality,
          { quality -> viewModel.selectQuality(quality) },
          { viewModel.hideQualitySelector() },
          { viewModel.hideQualitySelector() },
        )
        // Digits typed through the overlay restart the same two-second timer. An explicit commit
        // plays at once, using the same 1-based rule, and also shows the banner, which the timer
        // path does not.
        ChannelNumberOverlay(
          channelNumberVisible,
          channelNumberInput,
          { digit: String ->
            channelNumberInput += digit
            channelNumberVisible = true
            channelNumberTrigger++
          },
          { number: String ->
            val channel = number.toIntOrNull()?.let { liveTvChannels.getOrNull(it - 1) }
            if (channel != null) {
              viewModel.playChannel(channel)
              showChannelBanner(channel)
            }
            channelNumberInput = ""
            channelNumberVisible = false
          },
          {
            channelNumberInput = ""
            channelNumberVisible = false
          },
        )
      }
      is PlayerContentError -> {
        // Retry receives only the contentId, not the type or start position.
        ErrorMessage(contentState.message, { viewModel.retry(contentId) })
        IconButton(
          onClick = onNavigateBack,
          modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
        ) {
          Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
      }
    }
  }
}

/**
 * Shows the schedule playback state, buffer-ahead time when known and elapsed time. Its "Cerrar"
 * text calls onClose.
 */
@Composable
private fun ScheduleFullscreenDebugOverlay(
  title: String,
  isPlaying: Boolean,
  isBuffering: Boolean,
  bufferingProgress: Int,
  bufferAheadSeconds: Double?,
  pinned: Boolean,
  visible: Boolean,
  elapsedMs: Long,
  onClose: () -> Unit,
  modifier: Modifier,
) {
  Surface(
    modifier = modifier.border(1.dp, Color.White.copy(alpha = 0.18f), RoundedCornerShape(10.dp)),
    shape = RoundedCornerShape(10.dp),
    color = Color.Black.copy(alpha = 0.76f),
  ) {
    Column(modifier = Modifier.padding(12.dp)) {
      Text(text = title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
      Text(text = if (isPlaying) "Reproduciendo" else "Pausado", color = Color.White, fontSize = 12.sp)
      if (isBuffering) {
        Text(text = "Cargando $bufferingProgress%", color = Color.White, fontSize = 12.sp)
      }
      if (bufferAheadSeconds != null) {
        // String.format follows the default locale, so the decimal separator depends on the
        // device, for example "2,5s".
        Text(text = String.format("Buffer: %.1fs", bufferAheadSeconds), color = Color.White, fontSize = 12.sp)
      }
      Text(text = formatTime(elapsedMs), color = Color.White, fontSize = 12.sp)
      if (pinned || visible) {
        Text(
          text = "Cerrar",
          color = Color.White,
          fontSize = 12.sp,
          modifier = Modifier.clickable(onClick = onClose),
        )
      }
    }
  }
}

/**
 * Fills 52% of the available width and shows title, description and position. "|| " is prefixed
 * while paused.
 */
@Composable
private fun ScheduleFullscreenInfoOverlay(
  title: String,
  description: String,
  isPlaying: Boolean,
  position: Long,
  duration: Long,
  modifier: Modifier,
) {
  Surface(
    modifier = modifier
      .fillMaxWidth(0.52f)
      .border(1.dp, Color.White.copy(alpha = 0.16f), RoundedCornerShape(12.dp)),
    shape = RoundedCornerShape(12.dp),
    color = Color.Black.copy(alpha = 0.82f),
  ) {
    Column(modifier = Modifier.padding(20.dp)) {
      Text(text = title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
      Text(text = description, color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp)
      Text(
        text = (if (isPlaying) "" else "|| ") + formatTime(position) + " / " + formatTime(duration),
        color = Color.White,
        fontSize = 14.sp,
      )
    }
  }
}

@Composable
private fun VideoBufferingOverlay(progress: Int, modifier: Modifier) {
  // A progress of 0 or less shows no percentage.
  val text = if (progress > 0) "Cargando $progress%" else "Cargando..."
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    Surface(
      modifier = Modifier.offset(y = 82.dp),
      shape = RoundedCornerShape(14.dp),
      color = Color.Black.copy(alpha = 0.58f),
      tonalElevation = 0.dp,
      shadowElevation = 0.dp,
    ) {
      Text(
        text = text,
        color = Color.White,
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
      )
    }
  }
}

/**
 * Whole seconds only, truncated. 3_725_000 ms gives 1:02:05, 65_000 ms gives 1:05, and negative
 * input gives 0:00.
 */
internal fun formatTime(ms: Long): String {
  val totalSeconds = (ms / 1000L).coerceAtLeast(0L)
  val hours = totalSeconds / 3600L
  val minutes = totalSeconds % 3600L / 60L
  val seconds = totalSeconds % 60L
  return if (hours > 0L) {
    String.format("%d:%02d:%02d", hours, minutes, seconds)
  } else {
    String.format("%d:%02d", minutes, seconds)
  }
}

@Composable
private fun PlaybackEndedOverlay(
  title: String,
  onReplay: () -> Unit,
  onExitToDetails: () -> Unit,
  onExitToHome: (() -> Unit)?,
  modifier: Modifier,
) {
  // The selection starts on Replay. Focus is requested on first composition so the D-pad handler
  // below receives keys.
  var selectedAction by remember { mutableStateOf(PlaybackEndedAction.Replay) }
  val focusRequester = remember { FocusRequester() }
  LaunchedEffect(Unit) {
    focusRequester.requestFocus()
  }

  fun perform(action: PlaybackEndedAction) {
    when (action) {
      PlaybackEndedAction.Replay -> onReplay()
      PlaybackEndedAction.ExitToDetails -> onExitToDetails()
      // With a null onExitToHome this option is still shown and selectable but does nothing.
      PlaybackEndedAction.ExitToHome -> onExitToHome?.invoke()
    }
  }

  Surface(
    modifier = modifier
      .focusRequester(focusRequester)
      .focusable()
      .onPreviewKeyEvent { event ->
        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
        val actions = PlaybackEndedAction.entries
        when (event.key) {
          Key.DirectionLeft -> {
            // Left and right clamp at the ends without wrapping. Left on Replay stays on Replay.
            selectedAction = actions[(selectedAction.ordinal - 1).coerceAtLeast(0)]
            true
          }
          Key.DirectionRight -> {
            selectedAction = actions[(selectedAction.ordinal + 1).coerceAtMost(actions.size - 1)]
            true
          }
          Key.DirectionCenter, Key.Enter -> {
            perform(selectedAction)
            true
          }
          else -> false
        }
      },
    color = Color.Black.copy(alpha = 0.78f),
  ) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Row(
          modifier = Modifier.padding(top = 24.dp),
          horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
          PlaybackEndedAction.entries.forEach { action ->
            val selected = action == selectedAction
            Text(
              text = when (action) {
                PlaybackEndedAction.Replay -> "Repetir"
                PlaybackEndedAction.ExitToDetails -> "Volver a detalles"
                PlaybackEndedAction.ExitToHome -> "Ir al inicio"
              },
              color = if (selected) Color.Black else Color.White,
              modifier = Modifier
                .background(if (selected) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
                .clickable { perform(action) }
                .padding(horizontal = 20.dp, vertical = 10.dp),
            )
          }
        }
      }
    }
  }
}
