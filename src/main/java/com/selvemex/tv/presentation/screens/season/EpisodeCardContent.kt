package com.selvemex.tv.presentation.screens.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvemex.tv.domain.model.EpisodeDetails

/**
 * The inside of an episode card: number and title, up to two lines of description, and a badge
 * when the episode is watched or started (the screen's shared badge lambdas).
 */
@Composable
fun EpisodeCardContent(details: EpisodeDetails) {
    Column(Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                "${details.episodeNumber}. ${details.title}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            when {
                details.isWatched -> Surface(color = MaterialTheme.colorScheme.primary, shape = MaterialTheme.shapes.small) {
                    SeasonComposableSingletons.watchedBadgeLambda.invoke(currentComposer, 0)
                }
                details.watchProgress > 0 -> Surface(color = MaterialTheme.colorScheme.secondary, shape = MaterialTheme.shapes.small) {
                    SeasonComposableSingletons.inProgressBadgeLambda.invoke(currentComposer, 0)
                }
            }
        }
        details.description?.let {
            Text(it, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
