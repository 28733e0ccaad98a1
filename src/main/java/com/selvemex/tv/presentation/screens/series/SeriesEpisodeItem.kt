package com.selvemex.tv.presentation.screens.series

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.Season

/** The series detail screen's state as the episode rows read it. */
typealias SeriesDetailState = SeriesDetailUiState

/**
 * One row of a season's episode list. The first row takes [focusRequester] and hands D-pad up to
 * [onFirstItemUp]; a click passes the episode to [onClick]. The episode the resume entry points at
 * shows its progress.
 */
@Composable
fun SeriesEpisodeItem(
    index: Int,
    episode: Any?,
    focusRequester: FocusRequester,
    onFirstItemUp: () -> Unit,
    season: Season,
    state: SeriesDetailState,
    onClick: Function1<*, *>,
) {
    val item = episode as Episode
    var modifier: Modifier = Modifier.fillMaxWidth()
    if (index == 0) {
        modifier = modifier.focusRequester(focusRequester).onPreviewKeyEvent {
            (it.type == KeyEventType.KeyDown && it.key == Key.DirectionUp).also { up -> if (up) onFirstItemUp() }
        }
    }
    @Suppress("UNCHECKED_CAST")
    val click = onClick as (Episode) -> Unit
    Column(modifier.clickable { click(item) }.padding(vertical = 8.dp)) {
        Text(
            "S${season.seasonNumber} E${item.episodeNumber}. ${item.title}",
            style = MaterialTheme.typography.titleMedium,
            color = AppColors.textPrimary,
        )
        item.description?.let { Text(it, maxLines = 2, color = AppColors.textSecondary) }
        val resume = state.resumeItem
        if (resume != null && resume.episodeId == item.id.toString()) {
            LinearProgressIndicator(progress = { resume.progress }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
        }
    }
}
