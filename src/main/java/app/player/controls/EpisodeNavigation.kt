/*
 * Draws skip-previous and skip-next buttons for a series episode, meant to sit over the player.
 * EpisodeNavigationControls finds the current episode in the details' episode list and shows a
 * button only for each side that has a neighbour in list order. Each button is a
 * QuickNavigationButton that keeps its own focus flag and restyles itself when focused. The whole
 * box fades with isVisible instead of leaving composition, so its buttons stay in the layout while
 * transparent.
 */
package app.player.controls

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.Episode

/**
 * Episode navigation buttons (only visible if controls are visible)
 */
@Composable
fun EpisodeNavigationControls(
    details: ContentDetails,
    episodeId: String,
    onPreviousEpisode: (Episode) -> Unit,
    onNextEpisode: (Episode) -> Unit,
    isVisible: Boolean,
    modifier: Modifier
) {
    val episodes = details.episodes
    // Nothing is drawn for non-series content or for a null or empty episode list.
    if (details.type != ContentType.SERIES || episodes.isNullOrEmpty()) return

    // Ids are compared as strings because episodeId is a String, and the first match wins if ids
    // repeat.
    val currentIndex = episodes.indexOfFirst { it.id.toString() == episodeId }
    // An episodeId that matches no episode also draws nothing.
    if (currentIndex == -1) return

    val currentEpisode = episodes[currentIndex]
    // With five episodes, index 0 shows only next and index 4 shows only previous; a single
    // episode shows neither, though the empty box is still laid out.
    val hasPrevious = currentIndex > 0
    val hasNext = currentIndex < episodes.size - 1

    // Fade the whole box in and out with the controls
    val alpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(300)
    )

    Box(
        modifier = modifier.alpha(alpha),
        contentAlignment = Alignment.TopStart
    ) {
        // Previous button (left)
        if (hasPrevious) {
            // The click lambda is remembered with the callback, list and index as keys, so a new
            // lambda is built when any of them changes and it always points at the neighbour of
            // the current index.
            QuickNavigationButton(
                icon = Icons.Default.SkipPrevious,
                contentDescription = stringResource(R.string.player_previous_episode),
                onClick = remember(onPreviousEpisode, episodes, currentIndex) { { onPreviousEpisode(episodes[currentIndex - 1]) } },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 32.dp)
            )
        }

        // Next button (right)
        if (hasNext) {
            QuickNavigationButton(
                icon = Icons.Default.SkipNext,
                contentDescription = stringResource(R.string.player_next_episode),
                onClick = remember(episodes, onNextEpisode, currentIndex) { { onNextEpisode(episodes[currentIndex + 1]) } },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 32.dp)
            )
        }
    }
}

@Composable
fun QuickNavigationButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Each button holds its own focus flag, false until onFocusChanged reports focus, which
    // matters for D-pad navigation.
    var focused by remember { mutableStateOf(false) }

    // The focus-dependent styling is added after onFocusChanged, so each focus change recomposes
    // the button with the other background.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(56.dp)
            .onFocusChanged { focused = it.isFocused }
            .then(
                if (focused) {
                    // Focused buttons get a 3dp cyan ring and a darker 0.8 alpha black fill.
                    Modifier
                        .clip(CircleShape)
                        .border(3.dp, Color.Cyan, CircleShape)
                        .background(Color.Black.copy(alpha = 0.8f), CircleShape)
                } else {
                    // Unfocused buttons have no border and a lighter 0.6 alpha black fill.
                    Modifier.background(Color.Black.copy(alpha = 0.6f), CircleShape)
                }
            )
    ) {
        // A 32dp white icon sits centred in the 56dp button.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(32.dp),
            tint = Color.White
        )
    }
}
