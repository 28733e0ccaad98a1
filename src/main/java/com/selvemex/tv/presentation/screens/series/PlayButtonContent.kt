/*
 * Draws the inside of a play button laid out in a row: a small play icon, an 8dp gap, then a label
 * picked from resume info, the episode and season, or a default string resource.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.Episode

internal class PlayButtonContent(
    private val resumeProgress: SeriesResumeInfo?,
    private val episode: Episode?,
    private val seasonNumber: Int?
) {
    
    @Composable
    operator fun invoke(scope: RowScope) {
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Resume info wins even when an episode is known, giving "Reanudar"; otherwise episode 4
        // of season 2 gives "Reproducir T2:E4"; a missing episode or season falls back to
        // play_button.
        val textContent = when {
            resumeProgress != null -> "Reanudar"
            episode != null && seasonNumber != null -> "Reproducir T${seasonNumber}:E${episode.episodeNumber}"
            else -> stringResource(R.string.play_button)
        }
        // The 13sp SemiBold override on labelMedium keeps the label at a fixed size.
        Text(
            text = textContent,
            style = MaterialTheme.typography.labelMedium.copy(
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
