package com.selvemex.tv.presentation.screens.player.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.controls.EpisodeNavigationControls
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.domain.model.SubtitleOption

/**
 * The on-demand player's controls: the title bar, the episode strip of a series, the progress bar
 * (showing the pending seek target while the user is still pressing) and one row of buttons.
 * The lists and choices of tracks are drawn by the selectors the screen opens; this row names the
 * chosen ones.
 */
@Composable
fun PlayerControls(
    details: ContentDetails,
    isPlaying: Boolean,
    currentPosition: Long,
    duration: Long,
    pendingSeekPosition: Long?,
    seekDelta: Long,
    seekPressCount: Int,
    onPlayPause: () -> Unit,
    onSeek: (Long) -> Unit,
    onRewind: () -> Unit,
    onForward: () -> Unit,
    onNavigateBack: () -> Unit,
    currentEpisodeId: String?,
    onEpisodeSelected: (Episode) -> Unit,
    onSeasonSelected: (Season) -> Unit,
    isVisible: Boolean,
    audioTracks: List<AudioTrack>,
    selectedAudioTrack: AudioTrack?,
    onLanguage: () -> Unit,
    onAudioTrackSelected: (AudioTrack) -> Unit,
    onSubtitles: () -> Unit,
    subtitleOptions: List<SubtitleOption>,
    selectedSubtitleOption: SubtitleOption?,
    onSubtitleSelected: (SubtitleOption) -> Unit,
    onToggleSubtitles: () -> Unit,
    hasLanguage: Boolean,
    hasQuality: Boolean,
    hasSubtitles: Boolean,
    onQuality: () -> Unit,
    modifier: Modifier,
) {
    val alpha by animateFloatAsState(targetValue = if (isVisible) 1f else 0f, animationSpec = tween(durationMillis = 300))
    val playRequester = remember { FocusRequester() }
    // Focus returns to play/pause whenever the controls come back.
    LaunchedEffect(isVisible) { VODCenterControlsFocusEffect(isVisible, playRequester) }

    Box(modifier = modifier.alpha(alpha)) {
        LiveTVTopControls(onNavigateBack, Modifier.align(Alignment.TopStart).fillMaxWidth(), details.title, false)
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.85f))))
                .padding(horizontal = 32.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (currentEpisodeId != null) {
                EpisodeNavigationControls(details, currentEpisodeId, onEpisodeSelected, onEpisodeSelected, isVisible, Modifier.fillMaxWidth())
                val seasons = details.seasons.orEmpty()
                if (seasons.size > 1) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        seasons.sortedBy { it.seasonNumber }.forEach { season ->
                            FocusableIconButton({ onSeasonSelected(season) }, true, remember { FocusRequester() }, {}) {
                                Text("T${season.seasonNumber}", color = Color.White, fontSize = 14.sp)
                            }
                        }
                    }
                }
            }
            SeekBar(currentPosition, duration, pendingSeekPosition, seekDelta, seekPressCount)
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                FocusableIconButton(onRewind, true, remember { FocusRequester() }, {}) {
                    Icon(Icons.Filled.FastRewind, contentDescription = "-10 s", tint = Color.White)
                }
                FocusableIconButton(onPlayPause, true, playRequester, {}) {
                    Icon(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
                }
                FocusableIconButton(onForward, true, remember { FocusRequester() }, {}) {
                    Icon(Icons.Filled.FastForward, contentDescription = "+10 s", tint = Color.White)
                }
                Spacer(Modifier.width(24.dp))
                if (hasLanguage) {
                    FocusableIconButton(onLanguage, true, remember { FocusRequester() }, {}) {
                        Icon(Icons.Filled.Language, contentDescription = null, tint = Color.White)
                    }
                }
                if (hasSubtitles) {
                    FocusableIconButton(onSubtitles, true, remember { FocusRequester() }, {}) {
                        Icon(Icons.Filled.Subtitles, contentDescription = null, tint = Color.White)
                    }
                    FocusableIconButton(onToggleSubtitles, true, remember { FocusRequester() }, {}) {
                        Icon(Icons.Filled.ClosedCaption, contentDescription = null, tint = if (selectedSubtitleOption != null) Color.White else Color.Gray)
                    }
                }
                if (hasQuality) {
                    FocusableIconButton(onQuality, true, remember { FocusRequester() }, {}) {
                        Icon(Icons.Filled.HighQuality, contentDescription = null, tint = Color.White)
                    }
                }
                Spacer(Modifier.width(16.dp))
                val audio = selectedAudioTrack?.displayName ?: audioTracks.firstOrNull { it.isSelected }?.displayName
                val subtitle = selectedSubtitleOption?.displayName ?: subtitleOptions.firstOrNull { it.isSelected }?.displayName
                Text(
                    listOfNotNull(audio?.let { "Audio: $it" }, subtitle?.let { "Subtítulos: $it" }).joinToString("  ·  "),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                )
            }
        }
    }
}

/** Position, duration and the bar; a pending seek shows its target and offset instead. */
@Composable
private fun SeekBar(position: Long, duration: Long, pendingSeekPosition: Long?, seekDelta: Long, seekPressCount: Int) {
    val shown = pendingSeekPosition ?: position
    val fraction = if (duration > 0) (shown.toFloat() / duration).coerceIn(0f, 1f) else 0f
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Box(Modifier.fillMaxWidth().height(4.dp).background(Color.White.copy(alpha = 0.25f), RoundedCornerShape(2.dp))) {
            Box(Modifier.fillMaxWidth(fraction).height(4.dp).background(Color(0xFF00BCD4), RoundedCornerShape(2.dp)))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            val offset = if (pendingSeekPosition != null && seekPressCount > 0) {
                "  (" + (if (seekDelta >= 0) "+" else "-") + clock(kotlin.math.abs(seekDelta)) + ")"
            } else {
                ""
            }
            Text(clock(shown) + offset, color = Color.White, fontSize = 13.sp)
            Text(clock(duration), color = Color.White, fontSize = 13.sp)
        }
    }
}

private fun clock(ms: Long): String {
    val s = (ms / 1000L).coerceAtLeast(0L)
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s % 3600 / 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
}
