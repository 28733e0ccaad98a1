/*
 * Draws the overlay for a live TV player on a remote-driven TV screen. LiveTVPlayerControls is the
 * entry point. It fades the whole overlay in and out and stacks three parts: a top bar with a back
 * button and title, a red LIVE badge, and a bottom column of six icon buttons. The bottom column
 * saves the index of the last focused button, which each FocusableIconButton reports through its
 * focus callback. It uses that index to put focus back on an enabled button whenever the overlay
 * appears or the available tracks change. Every button action and every enablement flag comes from
 * the caller, and no playback state is kept here.
 */
package com.selvemex.tv.presentation.screens.player.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.domain.model.ContentDetails

/**
 * Column of six focusable buttons. Index i in focusRequesters, in enabledStates and in the
 * onFocused callbacks always means the same button, in this order: play, live TV, language,
 * subtitles, quality, settings. Reordering one of these without the others would send focus to the
 * wrong button.
 */
@Composable
fun LiveTVBottomControls(
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    onLiveTv: () -> Unit,
    onLanguage: () -> Unit,
    onSubtitles: () -> Unit,
    onQuality: () -> Unit,
    hasLanguage: Boolean,
    hasQuality: Boolean,
    hasSubtitles: Boolean,
    onSettings: () -> Unit,
    isLive: Boolean,
    isVisible: Boolean,
    modifier: Modifier
) {
    // Focus requesters for side navigation buttons: Play, LiveTV, Language, Subtitle, Quality, Settings
    val focusRequesters = remember { List(6) { FocusRequester() } }
    // Index of the last focused button, kept by rememberSaveable so it survives recreation of the
    // screen. Each button's onFocused writes it, and the focus-restore effect below reads it.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    // Compute enablement flags for showing tracks/quality
    val showAudio = !isLive && hasLanguage
    // Track buttons need both the caller's flag and a non-live stream, so when isLive is true
    // every entry of enabledStates is false.
    val showSubtitles = !isLive && hasSubtitles
    val showQuality = !isLive && hasQuality

    // Enabled state of each button, in focus order
    val enabledStates =
        listOf(
            !isLive, // Play
            !isLive, // LiveTV
            showAudio,
            showSubtitles,
            showQuality,
            !isLive // Settings
        )

    // When controls visibility/live-tv/available-tracks change, reset focus properly
    LaunchedEffect(isVisible, isLive, hasLanguage, hasSubtitles, hasQuality) {
        // Focus is restored only while the overlay is shown and the stream is not live, since on a
        // live stream every button is disabled. The effect keys cover every input of
        // enabledStates, so the list read here matches the current composition.
        if (isVisible && !isLive) {
            val current = selectedIndex.intValue
            // Keeps the remembered button if it is still enabled, otherwise takes the first
            // enabled one. Example: focus was last on subtitles (3), then subtitles become
            // unavailable, so enabledStates[3] is false and indexOfFirst gives 0 (play). getOrElse
            // treats a saved index outside 0..5 as disabled instead of throwing.
            val target =
                if (enabledStates.getOrElse(current) { false }) current
                else enabledStates.indexOfFirst { it }
            // indexOfFirst returns -1 when nothing is enabled, and this check keeps -1 away from
            // the requester list. Inside the guard above, play is enabled, so target is 0 or more
            // here.
            if (target >= 0) {
                selectedIndex.intValue = target
                // selectedIndex is set before requesting focus so it already holds the target
                // before the button's own focus callback runs.
                focusRequesters[target].requestFocus()
            }
        }
    }

    // The gradient runs from transparent at the top to 80% black at the bottom, so the white icons
    // stay readable over the video.
    Box(
        modifier =
        modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Black.copy(alpha = 0.8f)
                    )
                )
            )
            .padding(16.dp)
    ) {
        // Vertical side controls
        Column(
            modifier = Modifier.align(Alignment.BottomStart),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Play/Pause
            FocusableIconButton(
                onClick = onPlayPause,
                enabled = !isLive,
                requester = focusRequesters[0],
                onFocused = { selectedIndex.intValue = 0 }
            ) {
                // The icon follows playback state, showing pause while playing and play otherwise.
                Icon(
                    imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = null,
                    tint = Color.White
                )
            }
            // Live TV
            FocusableIconButton(
                onClick = onLiveTv,
                enabled = !isLive,
                requester = focusRequesters[1],
                onFocused = { selectedIndex.intValue = 1 }
            ) {
                Icon(
                    imageVector = Icons.Filled.LiveTv,
                    contentDescription = null,
                    tint = Color.White
                )
            }
            // Languages (audio tracks)
            FocusableIconButton(
                onClick = onLanguage,
                enabled = showAudio,
                requester = focusRequesters[2],
                onFocused = { selectedIndex.intValue = 2 }
            ) {
                // Disabled track buttons are tinted gray, while play and live TV stay white even
                // when disabled.
                Icon(
                    imageVector = Icons.Filled.Language,
                    contentDescription = null,
                    tint = if (showAudio) Color.White else Color.Gray
                )
            }
            // Subtitles (text tracks)
            FocusableIconButton(
                onClick = onSubtitles,
                enabled = showSubtitles,
                requester = focusRequesters[3],
                onFocused = { selectedIndex.intValue = 3 }
            ) {
                Icon(
                    imageVector = Icons.Filled.Subtitles,
                    contentDescription = null,
                    tint = if (showSubtitles) Color.White else Color.Gray
                )
            }
            // Quality (video tracks)
            FocusableIconButton(
                onClick = onQuality,
                enabled = showQuality,
                requester = focusRequesters[4],
                onFocused = { selectedIndex.intValue = 4 }
            ) {
                Icon(
                    imageVector = Icons.Filled.HighQuality,
                    contentDescription = null,
                    tint = if (showQuality) Color.White else Color.Gray
                )
            }
            // Settings
            FocusableIconButton(
                onClick = onSettings,
                enabled = !isLive,
                requester = focusRequesters[5],
                onFocused = { selectedIndex.intValue = 5 }
            ) {
                Icon(
                    imageVector = Icons.Filled.Settings,
                    contentDescription = null,
                    tint = if (!isLive) Color.White else Color.Gray
                )
            }
        }
    }
}

/**
 * Icon button that can be focused from code, grows and turns cyan while focused, and reports each
 * focus gain to its parent through onFocused.
 */
@Composable
fun FocusableIconButton(
    onClick: () -> Unit,
    enabled: Boolean,
    requester: FocusRequester,
    onFocused: () -> Unit,
    content: @Composable () -> Unit
) {
    // Local focus flag that drives the scale, border and background. The parent is not given this
    // flag and only hears about focus gains.
    val isFocused = remember { mutableStateOf(false) }
    // Animates between 1.0 and 1.1 over 180 ms whenever focus changes.
    val scale by
    animateFloatAsState(
        targetValue = if (isFocused.value) 1.1f else 1.0f,
        animationSpec = tween(durationMillis = 180),
        label = "bottomIconScale"
    )

    IconButton(
        onClick = onClick,
        modifier =
        Modifier.size(56.dp)
            .focusRequester(requester)
            .onFocusChanged { state: FocusState ->
                isFocused.value = state.isFocused
                // Only focus gains are reported, so after focus leaves the column the parent index
                // still points at the last focused button.
                if (state.isFocused) onFocused()
            }
            .onKeyEvent { event ->
                // Confirm keys trigger the action when the button is enabled
                if (enabled && event.type == KeyEventType.KeyUp &&
                    (event.key == Key.Enter || event.key == Key.DirectionCenter)
                ) {
                    // Enter or D-pad center on key release runs the action when the button is
                    // enabled. Returning true consumes the event, and false lets it pass on to
                    // other handlers.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .clip(RoundedCornerShape(8.dp))
            .border(
                if (isFocused.value) 2.dp else 0.dp,
                if (isFocused.value) Color.Cyan else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .background(
                if (isFocused.value) Color.Cyan.copy(alpha = 0.18f)
                else Color.Black.copy(alpha = 0.6f),
                RoundedCornerShape(8.dp)
            )
            .graphicsLayer {
                // The graphicsLayer scale is applied at draw time, so the 56 dp layout slot stays
                // the same and neighbouring buttons do not move.
                scaleX = scale
                scaleY = scale
            },
        enabled = enabled
    ) { content() }
}

/**
 * Red rounded badge reading LIVE. It takes no state, and LiveTVPlayerControls shows it whether or
 * not isLive is true.
 */
@Composable
fun LiveTVIndicator(modifier: Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Red)
    ) {
        Text(
            text = "LIVE",
            color = Color.White,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun LiveTVPlayerControls(
    details: ContentDetails,
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    onNavigateBack: () -> Unit,
    onLiveTv: () -> Unit,
    isLive: Boolean,
    isVisible: Boolean,
    onLanguage: () -> Unit,
    onQuality: () -> Unit,
    onSubtitles: () -> Unit,
    hasLanguage: Boolean,
    hasQuality: Boolean,
    hasSubtitles: Boolean,
    onSettings: () -> Unit,
    modifier: Modifier
) {
    // Fades the overlay between 0 and 1 over 300 ms. Modifier.alpha changes only drawing, so at
    // alpha 0 the controls stay composed and laid out.
    val alpha by
    animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 300)
    )

    // All children sit in one Box and are placed by alignment: the top bar at TopStart, the badge
    // at TopEnd drawn over the right side of the top bar, and the button column at BottomStart.
    Box(modifier = modifier.alpha(alpha)) {
        LiveTVTopControls(
            onNavigateBack = onNavigateBack,
            modifier = Modifier.align(Alignment.TopStart).fillMaxWidth(),
            title = details.title,
            isLive = isLive
        )
        LiveTVIndicator(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 16.dp)
        )
        // isVisible is passed down so the bottom column can restore focus each time the overlay
        // appears.
        LiveTVBottomControls(
            isPlaying = isPlaying,
            onPlayPause = onPlayPause,
            onLiveTv = onLiveTv,
            onLanguage = onLanguage,
            onSubtitles = onSubtitles,
            onQuality = onQuality,
            hasLanguage = hasLanguage,
            hasQuality = hasQuality,
            hasSubtitles = hasSubtitles,
            onSettings = onSettings,
            isLive = isLive,
            isVisible = isVisible,
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth()
        )
    }
}

/**
 * Top bar with an optional back button and a title that takes the remaining width.
 */
@Composable
fun LiveTVTopControls(
    onNavigateBack: () -> Unit,
    modifier: Modifier,
    title: String,
    isLive: Boolean
) {
    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.8f), Color.Transparent))
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button exists only when the stream is not live. Its focus flag is remembered
        // inside this branch, so it is dropped when isLive turns true and starts unfocused when
        // the button returns.
        if (!isLive) {
            // Back button with a rounded highlight while focused
            val focused = remember { mutableStateOf(false) }
            IconButton(
                onClick = onNavigateBack,
                modifier =
                    Modifier
                        .size(48.dp)
                        .onFocusChanged {
                            // The highlight modifier chained by then is picked from this flag on
                            // the next recomposition, so the cyan border and fill follow focus.
                            focused.value = it.isFocused
                        }.then(
                            if (focused.value)
                                Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .border(2.dp, Color.Cyan, RoundedCornerShape(8.dp))
                                    .background(
                                        color = Color.Cyan.copy(alpha = 0.18f),
                                        shape = RoundedCornerShape(8.dp)
                                    )
                            else Modifier
                        )
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    tint = if (focused.value) Color.Cyan else Color.White
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1f makes the title fill the space between the 8 dp gap and the fixed 48 dp spacer
        // on the right. That spacer matches the 48 dp back button and stays even when the back
        // button is hidden on a live stream.
        Text(
            text = title,
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f)
        )
        // Balance the layout by providing equal space to the right
        Spacer(modifier = Modifier.width(48.dp))
    }
}
