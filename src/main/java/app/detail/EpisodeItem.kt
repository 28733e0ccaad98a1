/*
 * The detail screen's episode row and its sheet selection, as its compiled pieces reach them
 * under CollectionsEditorState: EpisodeItem draws the selected season's episodes, one card each
 * (its number and name; the next episode to watch marked), and a card's click plays that episode
 * (onPlayEpisode with its index); selectCompany opens a company's or network's sheet.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.alsario.tvv3.domain.model.Video

@Suppress("UNUSED_PARAMETER")
@Composable
fun CollectionsEditorState.Companion.EpisodeItem(
    videos: List<Video>,
    progress: Map<Int, Any?>,
    header: Any?,
    selectedIds: Set<Any?>,
    expandedIds: Set<Any?>,
    isLoading: Boolean,
    onPlayEpisode: (Int) -> Unit,
    onPlay: (Int) -> Unit,
    onDetails: (Int) -> Unit,
    isFocused: Boolean,
    onSeek: (Int) -> Unit,
    onSelect: (Int) -> Unit,
    isSelected: Boolean,
    season: Int,
    onToggle: (Int) -> Unit,
    focusRequester: FocusRequester,
    accentFocus: FocusRequester,
    labels: Map<Int, Any?>,
    title: String?,
    counter: Int,
    onDismiss: () -> Unit,
    onChoose: () -> Unit,
    nextVideoId: String?,
    onMark: () -> Unit,
) {
    LazyRow(contentPadding = PaddingValues(horizontal = 48.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        itemsIndexed(videos, key = { _, video -> video.id }) { index, video ->
            val label = listOfNotNull(video.episode?.let { "$it." }, video.title).joinToString(" ")
            val modifier = if (video.id == nextVideoId) Modifier.focusRequester(focusRequester) else Modifier
            if (video.id == nextVideoId) {
                Button(onClick = { onPlayEpisode(index) }, modifier = modifier) { Text("▶ $label") }
            } else {
                OutlinedButton(onClick = { onPlayEpisode(index) }, modifier = modifier) { Text(label) }
            }
        }
    }
}

/** Opens the sheet of the company or network [tmdbId]: the sheet kind and its TMDB id. */
@Suppress("UNUSED_PARAMETER")
fun CollectionsEditorState.Companion.selectCompany(
    kindState: b1.d1_2<EpisodeType?>,
    idState: b1.d1_2<String?>,
    tmdbIdState: b1.d1_2<Int?>,
    previewIdState: b1.d1_2<String?>,
    collectionIdState: b1.d1_2<String?>,
    extraState: b1.d1_2<Int?>,
    tmdbId: Int,
) {
    kindState.value = EpisodeType.COMPANY_OR_NETWORK
    extraState.value = tmdbId
}
