/*
 * Plays the episodes of a series on a TV screen, with remote-key and tap handling, an overlay for
 * subtitle text, and menus for audio, subtitles, quality and episodes. The view model owns the
 * player and all playback state. This composable collects its uiState, forwards user actions back
 * to it, and keeps only two local flags: showControls and showQualitySelector. Control runs from
 * player setup on entering composition, to loadContent whenever the arguments change, to lifecycle
 * events that pause, resume or reload. Rendering branches first on the content state and then on
 * the player state, using a TextureView when the view model reports mpv and a media3 PlayerView
 * otherwise.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.PlayerView
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.presentation.components.player.QualitySelector
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.presentation.screens.player.components.PlayerControls
import app.player.controls.EpisodeNavigationControls
import androidx.media3.common.Player
import android.view.TextureView
import kotlinx.coroutines.delay

@Composable
fun EpisodicPlayerScreen(
    contentId: String,
    episodeId: String? = null,
    autoplay: Boolean = false,
    onNavigateBack: () -> Unit,
    viewModel: EpisodicPlayerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops receiving state updates while it is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    
    // Inicializar y liberar el reproductor
    DisposableEffect(Unit) {
        // Keyed on Unit, so the player is created once when the screen enters composition and
        // released only when it leaves. This effect is declared before the loading effect, so
        // initializePlayer runs before the first loadContent call.
        viewModel.initializePlayer(context)
        
        onDispose {
            viewModel.releasePlayer()
        }
    }
    
    // Controls start visible, and the hide timer below starts on the first composition.
    var showControls by remember { mutableStateOf(true) }
    // Toggled by the quality action in PlayerControls. It is closed by any choice in
    // QualitySelector and by dismissing it.
    var showQualitySelector by remember { mutableStateOf(false) }
    // Server-provided options win. The fallback uses only active tracks with a non-blank url.
    // trackIndex is the position in that filtered list, not in subtitleTracks. A blank
    // label falls back to the upper-cased language, e.g. "es" becomes "ES".
    val allSubtitleOptions = if (uiState.availableSubtitleOptions.isNotEmpty()) {
        uiState.availableSubtitleOptions
    } else {
        uiState.subtitleTracks.filter { it.active && it.url.isNotBlank() }.mapIndexed { index, track ->
            val prettyLabel = track.label.ifBlank { track.language.uppercase() }
            SubtitleOption(
                rendererIndex = -1,
                groupIndex = 0,
                trackIndex = index,
                language = track.language,
                label = prettyLabel,
                isSelected = track.isDefault
            )
        }
    }
    // Null when no option is marked selected; PlayerControls receives that as no current subtitle.
    val selectedSubtitleOption = allSubtitleOptions.find { it.isSelected }
    
    // Ocultar los controles automáticamente
    LaunchedEffect(showControls) {
        // The effect restarts only when showControls changes value. Setting it to true while it is
        // already true does not restart the 5000 ms (5 s) countdown, so controls shown at second 0
        // still hide at second 5 even if a key was pressed at second 3. Setting it to false
        // cancels a pending countdown.
        if (showControls) {
            delay(5000)
            showControls = false
        }
    }
    
    // Cargar contenido al inicializar
    LaunchedEffect(contentId, episodeId, autoplay) {
        // Runs on first composition and again whenever any of the three arguments changes; the
        // previous load coroutine is cancelled first.
        viewModel.loadContent(contentId, episodeId, autoplay)
    }
    
    // Keyed on the same arguments as the loading effect, so opening different content starts with
    // a clean flag and does not trigger a reload on the next resume.
    var wasPaused by remember(contentId, episodeId, autoplay) { mutableStateOf(false) }
    
    // Gestionar ciclo de vida del reproductor
    DisposableEffect(lifecycleOwner, contentId, episodeId, autoplay) {
        // Adding an observer to an already resumed lifecycle replays ON_CREATE, ON_START and
        // ON_RESUME to it. That first ON_RESUME finds wasPaused false and calls onResume, not
        // loadContent. Only an ON_RESUME after a real ON_PAUSE reloads.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    wasPaused = true
                    viewModel.onPause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    // After a pause the content is loaded again instead of simply resuming. The
                    // same autoplay argument given to the screen is reused.
                    if (wasPaused) {
                        wasPaused = false
                        // This reloads with uiState.currentEpisodeId, falling back to the screen's
                        // own episodeId argument.
                        viewModel.loadContent(contentId, uiState.currentEpisodeId ?: episodeId, autoplay)
                    } else {
                        // Reached on the replayed ON_RESUME and on any resume not preceded by a
                        // pause while this observer was attached.
                        viewModel.onResume()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> viewModel.onDestroy()
                else -> {}
            }
        }
        // The effect is keyed on the owner and the content arguments, so a change re-registers a
        // fresh observer whose lambda holds the new contentId, episodeId and autoplay.
        lifecycleOwner.lifecycle.addObserver(observer)
        
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onKeyEvent { keyEvent ->
                when (keyEvent.key) {
                    // Center and Enter are consumed on both key down and key up, so no other
                    // handler sees them. Visibility flips only on KeyDown, so one press toggles
                    // the controls once rather than twice.
                    Key.DirectionCenter, Key.Enter -> {
                        if (keyEvent.type == KeyEventType.KeyDown) {
                            showControls = !showControls
                        }
                        true
                    }
                    Key.DirectionUp,
                    Key.DirectionDown,
                    Key.DirectionLeft,
                    Key.DirectionRight -> {
                        // Any arrow press shows the controls. It returns false so the event is not
                        // consumed and focus movement between controls still works.
                        if (keyEvent.type == KeyEventType.KeyDown) {
                            showControls = true
                        }
                        false
                    }
                    else -> false
                }
            }
            .pointerInput(Unit) {
                // A tap anywhere toggles the controls, mirroring the Center key for touch input.
                detectTapGestures {
                    showControls = !showControls
                }
            }
    ) {
        
        // PlayerWindowHelper is the loading branch here and below; only SuccessState and
        // ErrorState carry data or a message.
        when (val contentState = uiState.contentState) {
            is PlayerWindowHelper -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.primary
                )
            }

            is SuccessState -> {
                val content = contentState.data as ContentDetails
                // Only series with at least one episode get the player. A movie, or a series whose
                // episodes are null or empty, falls to the incompatibility message.
                if (content.type == ContentType.SERIES && !content.episodes.isNullOrEmpty()) {
                    // Render the player of whichever engine is in use
                    val playerState = uiState.playerState
                    when (playerState) {
                        is SuccessState -> {
                            // mpv: Use MpvPlayerView
                            if (viewModel.isUsingMpv()) {
                                // For mpv the screen only supplies a TextureView. The view model
                                // is attached both to MpvSurfaceListener and as the view's tag.
                                // keepScreenOn stops the display from sleeping during playback.
                                AndroidView(
                                    factory = { ctx ->
                                        TextureView(ctx).apply {
                                            keepScreenOn = true
                                            surfaceTextureListener = MpvSurfaceListener(viewModel, 0)
                                            tag = viewModel
                                        }
                                    },
                                    modifier = Modifier.fillMaxSize()
                                )
                            } else {
                                // ExoPlayer: Use PlayerView
                                AndroidView(
                                    factory = { ctx ->
                                        PlayerView(ctx).apply {
                                            // The factory sets the player once when the view is
                                            // created. The update block reassigns it on later
                                            // recompositions, so a new player object from the view
                                            // model reaches the existing view.
                                            player = playerState.data as Player?
                                            // The built-in controller is off because
                                            // PlayerControls draws the controls.
                                            useController = false
                                            setBackgroundColor(android.graphics.Color.BLACK)
                                        }
                                    },
                                    modifier = Modifier.fillMaxSize(),
                                    update = { playerView ->
                                        playerView.player = playerState.data as Player?
                                    }
                                )
                            }
                        }
                        is ErrorState -> {
                            // The button on this card navigates back rather than retrying the
                            // player.
                            ErrorMessage(
                                message = "Error al cargar el reproductor: ${playerState.message}",
                                onRetry = onNavigateBack,
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                        is PlayerWindowHelper -> {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center),
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    }

                    // Custom overlay for the current subtitle text
                    val subText = uiState.currentSubtitleText
                    // A null currentSubtitleText hides the overlay entirely. Any non-null text,
                    // even an empty string, draws the box.
                    if (subText != null) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    start = 48.dp,
                                    bottom = if (showControls) 140.dp else 40.dp,
                                    end = 48.dp
                                ),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            Text(
                                text = subText,
                                color = Color.White,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                style = TextStyle(
                                    shadow = Shadow(
                                        color = Color.Black,
                                        offset = androidx.compose.ui.geometry.Offset(2f, 2f),
                                        blurRadius = 8f
                                    ),
                                    background = Color(0x66000000)
                                )
                            )
                        }
                    }

                    // Controles del reproductor
                    PlayerControls(
                        details = content,
                        isPlaying = uiState.isPlaying,
                        currentPosition = uiState.currentPosition,
                        duration = uiState.duration,
                        pendingSeekPosition = null,
                        seekDelta = 0L,
                        seekPressCount = 0,
                        onPlayPause = { viewModel.togglePlayPause() },
                        onSeek = { position -> viewModel.seekTo(position) },
                        onRewind = { viewModel.seekTo((uiState.currentPosition - 10_000L).coerceAtLeast(0L)) },
                        onForward = { viewModel.seekTo(uiState.currentPosition + 10_000L) },
                        onNavigateBack = onNavigateBack,
                        currentEpisodeId = uiState.currentEpisodeId,
                        onEpisodeSelected = { episode ->
                            viewModel.selectEpisode(episode.id.toString())
                            showControls = true
                        },
                        onSeasonSelected = { season ->
                            viewModel.selectSeason(season)
                            showControls = true
                        },
                        isVisible = showControls,
                        audioTracks = uiState.availableAudioTracks,
                        selectedAudioTrack = uiState.selectedAudioTrack,
                        onLanguage = {
                            viewModel.onAudioMenuOpened()
                            showControls = true
                        },
                        onAudioTrackSelected = { track ->
                            viewModel.selectAudioTrack(track)
                            showControls = true
                        },
                        onSubtitles = {
                            viewModel.onSubtitleMenuOpened()
                            showControls = true
                        },
                        subtitleOptions = allSubtitleOptions,
                        selectedSubtitleOption = selectedSubtitleOption,
                        onSubtitleSelected = { option ->
                            viewModel.selectSubtitle(option)
                            showControls = true
                        },
                        onToggleSubtitles = {
                            viewModel.disableSubtitles()
                            showControls = true
                        },
                        hasLanguage = uiState.availableAudioTracks.isNotEmpty(),
                        hasQuality = if (viewModel.isUsingMpv()) {
                            // With mpv, a single quality entry is enough to show the quality
                            // button. With ExoPlayer it needs at least two entries. For example, a
                            // one-item list shows the button under mpv but hides it under
                            // ExoPlayer.
                            uiState.availableQualities.isNotEmpty()
                        } else {
                            uiState.availableQualities.size > 1
                        },
                        hasSubtitles = allSubtitleOptions.isNotEmpty(),
                        onQuality = {
                            showQualitySelector = !showQualitySelector
                            showControls = true
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                    // Sits at the top start of the screen and shares showControls with
                    // PlayerControls, so both appear and hide together. A null current episode id
                    // is passed as an empty string. Previous and next navigation pass the current
                    // id to the view model, which picks the neighbouring episode.
                    EpisodeNavigationControls(
                        details = content,
                        episodeId = uiState.currentEpisodeId.orEmpty(),
                        onPreviousEpisode = {
                            viewModel.playPreviousEpisode(uiState.currentEpisodeId)
                            showControls = true
                        },
                        onNextEpisode = {
                            viewModel.playNextEpisode(uiState.currentEpisodeId)
                            showControls = true
                        },
                        isVisible = showControls,
                        modifier = Modifier.align(Alignment.TopStart)
                    )
                    
                    // Selector de calidad
                    QualitySelector(
                        expanded = showQualitySelector,
                        qualities = uiState.availableQualities,
                        currentTrack = uiState.selectedQuality,
                        onQualitySelected = { quality ->
                            viewModel.selectQuality(quality)
                            showQualitySelector = false
                            showControls = true
                        },
                        onResetToAuto = {
                            viewModel.selectAutoQuality()
                            showQualitySelector = false
                            showControls = true
                        },
                        onDismiss = { showQualitySelector = false }
                    )
                    
                } else {
                    // Shown when the content loaded but is not a series with episodes; like every
                    // error card here, its button leaves the screen.
                    ErrorMessage(
                        message = "Este contenido no es compatible con el reproductor de episodios",
                        onRetry = onNavigateBack,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            
            is ErrorState -> {
                // The message from the failed content load is appended after the fixed prefix.
                ErrorMessage(
                    message = "Error al cargar el contenido: ${contentState.message}",
                    onRetry = onNavigateBack,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Centred error card used by all three error paths above. The caller supplies the alignment
 * through modifier, and the 32 dp padding is added after it.
 */
@Composable
fun ErrorMessage(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier
) {
    // The container is 80 percent opaque black, so the video or background behind it stays faintly
    // visible.
    Card(
        modifier = modifier.padding(32.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Black.copy(alpha = 0.8f)
        )
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                style = MaterialTheme.typography.bodyLarge,
                color = Color.White,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The callback is named onRetry, but every caller in this screen passes
            // onNavigateBack, which matches the button's "Volver" label.
            Button(
                onClick = onRetry
            ) {
                Text("Volver")
            }
        }
    }
}
