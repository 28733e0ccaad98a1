/*
 * The player route's screen (player/{streamUrl}/{title}?…) on the entry's PlayerViewModel, which
 * reads the route's arguments itself. The tree holds no player screen of the v3 program, only pieces
 * of one: the route's stream plays as the view model loads a stream (PlaybackLoader.load of its
 * session URL), its ExoPlayer shows in the PlayerView SwitchLambda kind 2 builds, and over the video
 * the pieces the player's state opens: the controls (the title bar of ComposableBlocks kind 3 on
 * the top bar's backdrop, the seek row and the control buttons), the subtitle, audio and settings
 * (playback speed) menus, the seek strip of a seek previewed with the controls hidden, the subtitle
 * delay readout, the next-episode prompt, the pause overlay, the loading overlay, the view model's
 * playback error and the aspect toast (ComposableBlocks kind 0). The remote's keys go through the player's key handlers: MediaKeyListener (Back, captions)
 * ahead of the focused piece, RemoteKeyHandler (play/pause, seek, showing the controls) after it.
 * Back closes an open menu, then the controls or the prompt, and only then leaves the route.
 */
@file:JvmName("PlayerRouteScreenKt")

package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import app.catalog4.languageDisplayName
import app.theme.AppColors
import app.theme.LocalAppColors
import app.theme.appStringResource
import com.alsario.tvv3.domain.model.Subtitle
import com.selvemex.tv.R
import kotlinx.coroutines.flow.MutableStateFlow

/** The speeds the settings menu offers. */
private val playbackSpeeds = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

@Composable
fun PlayerRouteScreen(viewModel: PlayerViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val controller = viewModel.playerController
    LaunchedEffect(viewModel) { PlaybackLoader.load(controller, controller.playbackUrl, controller.currentVideoId) }

    // The key handlers read the state as it stands when a key comes, not as the last frame drew it.
    val uiState = remember(controller) { FlowState(controller.mutableUiState) }
    val rootFocus = remember { FocusRequester() }
    val barFocus = remember { u1.x() }
    val playFocus = remember { u1.x() }
    val promptFocus = remember { u1.x() }
    val leave by rememberUpdatedState(onBack)
    val back: () -> Unit = remember(viewModel) {
        {
            val s = uiState.value
            when {
                s.audioMenuVisible || s.subtitleMenuVisible || s.moreMenuVisible || s.videoMenuVisible ||
                    s.speedMenuVisible || s.settingsMenuVisible || s.aspectMenuVisible -> viewModel.onEvent(ResetVideoEvent)
                s.subtitleDelayOverlayVisible -> viewModel.onEvent(ResetOverlayEvent)
                s.controlsVisible -> viewModel.onEvent(TogglePlayerPanelEvent)
                s.nextEpisodePromptVisible -> viewModel.onEvent(DismissNextEpisodeEvent)
                else -> leave()
            }
        }
    }
    // Live channels take the remote's channel stage (digits, channel keys, guide); the route offers
    // no channel list to switch along, so a switch reports the key as not handled.
    val live = controller.isLiveTv
    val delayMenuOpen = remember { mutableStateOf(false) }
    val remoteKeys = remember(viewModel, live) {
        val digits = mutableStateOf("")
        RemoteKeyHandler(
            viewModel, live, { digits.value = "" }, { false }, false, barFocus, playFocus, mutableStateOf(false), uiState,
            delayMenuOpen, digits, mutableStateOf(false), b1.j1_2(0), mutableStateOf(0L),
        )
    }
    val mediaKeys = remember(viewModel, live) {
        MediaKeyListener(back, live, false, viewModel, null, {}, mutableStateOf(false), uiState)
    }

    val anyMenu = state.subtitleMenuVisible || state.audioMenuVisible || state.moreMenuVisible
    val prompt = state.nextEpisode.takeIf { state.nextEpisodePromptVisible }
    LaunchedEffect(state.controlsVisible, anyMenu, prompt) {
        // An open menu focuses its selected row itself.
        if (anyMenu) return@LaunchedEffect
        runCatching {
            when {
                state.controlsVisible -> playFocus.requester.requestFocus()
                prompt != null -> promptFocus.requester.requestFocus()
                else -> rootFocus.requestFocus()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onPreviewKeyEvent(mediaKeys)
            .onKeyEvent(remoteKeys)
            .focusRequester(rootFocus)
            .focusable(),
    ) {
        val player = viewModel.exoPlayer
        if (player != null) {
            val viewState = remember { mutableStateOf<PlayerView?>(null) }
            AndroidView(
                factory = { context -> SwitchLambda(player, viewState, 2)(context) as PlayerView },
                modifier = Modifier.fillMaxSize(),
                update = { view -> if (view.player !== player) view.player = player },
            )
        }
        if (state.controlsVisible) PlayerControlsOverlay(viewModel, state, barFocus, playFocus)
        if (state.subtitleMenuVisible) SubtitleMenu(viewModel, state)
        if (state.audioMenuVisible) AudioMenu(viewModel, state)
        if (state.moreMenuVisible) SpeedMenu(viewModel, state)
        if (!state.controlsVisible && state.panelHintVisible && state.durationMs > 0L) {
            SeekOverlay(
                state.positionMs.toFloat() / state.durationMs,
                { step -> viewModel.onEvent(PreviewSeekByEvent(step as Long)) },
                { viewModel.onEvent(SeekCommitEvent) },
            )
        }
        if (state.subtitleDelayOverlayVisible) {
            Box(modifier = Modifier.align(Alignment.TopCenter).padding(top = 48.dp)) {
                SubtitleDelayControl(state.subtitleDelayMs.toInt(), true, delayMenuOpen.value) { viewModel.onEvent(ResetOverlayEvent) }
            }
        }
        if (prompt != null && !state.controlsVisible) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(48.dp)
                    .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(12.dp))
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                val colors = LocalAppColors.current
                Text(appStringResource(R.string.player_next_episode), color = colors.textSecondary, fontSize = 14.sp)
                Text(
                    listOfNotNull("S${prompt.season} E${prompt.episode}", prompt.title).joinToString(" • "),
                    color = colors.textPrimary,
                    fontSize = 18.sp,
                )
                state.nextEpisodeCountdownLabel?.let { Text(it, color = colors.textSecondary, fontSize = 14.sp) }
                ActionButton(
                    appStringResource(R.string.next_episode_play),
                    { viewModel.onEvent(PlayNextEpisodeEvent) },
                    Modifier.focusRequester(promptFocus.requester),
                )
            }
        }
        if (state.pauseOverlayVisible) {
            // Paused a while: the title over the dimmed picture; select plays on, any other key dismisses it.
            Column(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).padding(48.dp),
                verticalArrangement = Arrangement.Bottom,
            ) {
                Text(state.title, color = LocalAppColors.current.textPrimary, fontSize = 28.sp)
                state.playingVideoTitle?.let { Text(it, color = LocalAppColors.current.textSecondary, fontSize = 18.sp) }
            }
        }
        LoadingOverlay(state.loadingProgress ?: -1f, state.isLoading && !state.loadingSuppressed, back)
        // A stream that fails shows the view model's error (its error or playback error) over the picture.
        state.errorMessage?.let { message ->
            Text(message, color = Color.White, fontSize = 18.sp, modifier = Modifier.align(Alignment.Center).padding(48.dp))
        }
        if (state.aspectToastVisible) {
            Box(modifier = Modifier.align(Alignment.TopCenter).padding(top = 48.dp)) {
                AspectRatioRow(0, currentComposer, state.aspectToastMessage)
            }
        }
    }
}

/**
 * The controls over the video: the title bar on the top bar's backdrop, and at the bottom the seek
 * row (the bar previews a seek with Left and Right and commits it as the key comes up; select on it
 * plays or pauses) over the buttons: play/pause, subtitles, audio, settings and, for a series with
 * an episode after this one, the next episode.
 */
@Composable
private fun BoxScope.PlayerControlsOverlay(viewModel: PlayerViewModel, state: PlayerUiState, barFocus: u1.x, playFocus: u1.x) {
    LiveTvStreamHelper.PlayerToolbar(Modifier.align(Alignment.TopCenter))
    Box(modifier = Modifier.align(Alignment.TopStart)) { PlayerTitleBar(state, currentComposer, 0) }
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
            .padding(horizontal = 48.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        PlaybackControls(
            state.durationMs, state.positionMs,
            { step -> viewModel.onEvent(PreviewSeekByEvent(step as Long)) },
            { viewModel.onEvent(SeekCommitEvent) },
            barFocus, barFocus, playFocus,
            { viewModel.onEvent(PlayPauseToggleAction) },
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PlaybackControlItem(
                c2.f_2(if (state.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow), null,
                appStringResource(if (state.isPlaying) R.string.player_pause else R.string.player_play),
                { viewModel.onEvent(PlayPauseToggleAction) }, playFocus, barFocus,
            )
            PlaybackControlItem(
                c2.f_2(Icons.Default.Subtitles), null, appStringResource(R.string.player_subtitles),
                { viewModel.onEvent(EpisodeClickHandler) }, upFocus = barFocus,
            )
            PlaybackControlItem(
                c2.f_2(Icons.Default.Audiotrack), null, appStringResource(R.string.audio_dialog_title),
                { viewModel.onEvent(ShowTrackInfoEvent) }, upFocus = barFocus,
            )
            PlaybackControlItem(
                c2.f_2(Icons.Default.Settings), null, appStringResource(R.string.player_settings),
                { viewModel.onEvent(ToggleBackgroundEvent) }, upFocus = barFocus,
            )
            if (state.nextEpisode != null) {
                PlaybackControlItem(
                    c2.f_2(Icons.Default.SkipNext), null, appStringResource(R.string.player_next_episode),
                    { viewModel.onEvent(PlayNextEpisodeEvent) }, upFocus = barFocus,
                )
            }
        }
    }
}

/** A menu panel at the screen's right edge. */
@Composable
private fun BoxScope.MenuPanel(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .fillMaxHeight()
            .width(440.dp)
            .background(Color.Black.copy(alpha = 0.88f))
            .padding(32.dp),
    ) { content() }
}

/**
 * The subtitle menu: Off, the subtitle tracks the stream carries inside, then the subtitles that
 * came with it or from addons (PlaybackHelper.mergeSubtitles: the stream's, then the addons');
 * the selected one is checked and takes focus as the menu opens. The delay button under them opens
 * the subtitle delay readout, which Left and Right adjust.
 */
@Composable
private fun BoxScope.SubtitleMenu(viewModel: PlayerViewModel, state: PlayerUiState) {
    val tracks = state.subtitleTracks.filterIsInstance<TrackInfo2>()
    val controller = viewModel.playerController
    val attached = PlaybackHelper.mergeSubtitles(controller, state.addonSubtitles)
    // A subtitle that came with the stream plays as a side-loaded text track under its generated id
    // (the player selects it by default); mpv reports its own.
    val playingTextIds = viewModel.exoPlayer?.currentTracks?.groups.orEmpty()
        .filter { it.type == C.TRACK_TYPE_TEXT }
        .flatMap { group -> (0 until group.length).filter(group::isTrackSelected).mapNotNull { group.getTrackFormat(it).id } }
    fun playing(subtitle: Subtitle) =
        controller.isSubtitleSelected(subtitle) || playingTextIds.any { it.contains(controller.addonSubtitleId(subtitle)) }
    val selectedAttached = attached.firstOrNull(::playing)
    val selectedTrack = tracks.firstOrNull { it.index == state.selectedSubtitleIndex }?.takeIf { selectedAttached == null }
    val offSelected = selectedAttached == null && selectedTrack == null
    MenuPanel {
        StreamSourceHelper.LabeledSection(376f, appStringResource(R.string.subtitle_dialog_title)) {
            LiveTvStreamHelper.TrackItem(
                TrackInfo2(-1, appStringResource(R.string.player_subtitle_off), null, null, null),
                offSelected, offSelected, true, appStringResource(R.string.player_subtitle_off), true, null, null,
                { viewModel.onEvent(DisableSubtitlesEvent) }, null, null, Modifier,
            )
            for (track in tracks) {
                val selected = track == selectedTrack
                LiveTvStreamHelper.TrackItem(
                    track, selected, selected, true, track.label, true, track.language?.let(::languageDisplayName), null,
                    { viewModel.onEvent(SelectInternalSubtitleEvent(track.index)) }, null, null, Modifier,
                )
            }
            attached.forEachIndexed { i, subtitle ->
                val selected = subtitle == selectedAttached
                val name = languageDisplayName(subtitle.lang)
                LiveTvStreamHelper.TrackItem(
                    TrackInfo2(tracks.size + i, name, subtitle.lang, subtitle.id, null), selected, selected, true, name, true,
                    subtitle.addonName, null, { viewModel.onEvent(OnSelectAddonSubtitle(subtitle)) }, null, null, Modifier,
                )
            }
            ActionButton(appStringResource(R.string.subtitle_tab_delay), { viewModel.onEvent(OpenStreamSelectionEvent) })
        }
    }
}

/** The audio menu: the stream's audio tracks with their languages and channels; a pick closes it. */
@Composable
private fun BoxScope.AudioMenu(viewModel: PlayerViewModel, state: PlayerUiState) {
    val tracks = state.audioTracks.filterIsInstance<TrackInfo2>()
    MenuPanel {
        StreamSourceHelper.LabeledSection(376f, appStringResource(R.string.audio_dialog_title)) {
            val focusIndex = tracks.indexOfFirst { it.index == state.selectedAudioIndex }.coerceAtLeast(0)
            tracks.forEachIndexed { i, track ->
                LiveTvStreamHelper.TrackItem(
                    track, track.index == state.selectedAudioIndex, i == focusIndex, true, track.label, true,
                    track.language?.let(::languageDisplayName), track.channels,
                    { viewModel.onEvent(OnSelectAudioTrack(track.index)) }, null, null, Modifier,
                )
            }
        }
    }
}

/**
 * The settings menu: the playback speeds (SpeedOptionCard), the one in force checked and focused as
 * the menu opens; a pick sets it.
 */
@Composable
private fun BoxScope.SpeedMenu(viewModel: PlayerViewModel, state: PlayerUiState) {
    MenuPanel {
        StreamSourceHelper.LabeledSection(376f, appStringResource(R.string.player_speed)) {
            for (speed in playbackSpeeds) {
                val requester = remember { FocusRequester() }
                var focused by remember { mutableStateOf(false) }
                val shape = RoundedCornerShape(8.dp)
                Box(
                    modifier = Modifier
                        .focusRequester(requester)
                        .onFocusChanged { focused = it.isFocused }
                        .clip(shape)
                        .background(if (focused) Color.White.copy(alpha = 0.16f) else Color.Transparent)
                        .border(if (focused) 2.dp else 0.dp, if (focused) AppColors.focusBorder() else Color.Transparent, shape)
                        .clickable { viewModel.onEvent(SetPlaybackSpeedEvent(speed)) },
                ) {
                    SpeedOptionCard(speed, speed == state.playbackSpeed)
                }
                if (speed == state.playbackSpeed) {
                    LaunchedEffect(Unit) { runCatching { requester.requestFocus() } }
                }
            }
        }
    }
}

/** The player's state flow as the MutableState the key handlers read. */
private class FlowState(private val flow: MutableStateFlow<PlayerUiState>) : MutableState<PlayerUiState> {
    override var value: PlayerUiState
        get() = flow.value
        set(value) {
            flow.value = value
        }

    override fun component1(): PlayerUiState = value

    override fun component2(): (PlayerUiState) -> Unit = { value = it }
}
