/*
 * One saved title of the library grid: the shared poster card (poster, title, a check mark once
 * the title is watched) with a bar under it showing how far an unfinished title was watched.
 * progress and watchedKeys are keyed "type:id", as the grid keys its items. expanded is the
 * screen's shown flag, which LibraryScreen hands on; the card draws the same either way.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog3.PosterCardStyle
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.SavedLibraryItem
import com.alsario.tvv3.domain.model.WatchProgress
import components.PosterCard
import theme.OutlineColor
import theme.accentColor

@Composable
fun LibraryPosterCard(
    entry: SavedLibraryItem,
    expanded: Boolean,
    style: PosterCardStyle,
    progress: Map<String, WatchProgress>,
    watchedKeys: Set<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val key = entry.type + ":" + entry.id
    val preview = MetaPreview(
        id = entry.id,
        type = ContentType.fromString(entry.type),
        apiType = entry.type,
        name = entry.name,
        poster = entry.poster,
        posterShape = entry.posterShape,
        background = entry.background,
        description = entry.description,
        releaseInfo = entry.releaseInfo,
        imdbRating = entry.imdbRating,
        genres = entry.genres,
    )
    val watched = key in watchedKeys
    val percent = progress[key]?.takeIf { it.isInProgress() }?.progressPercent
    Column {
        PosterCard(preview, onClick, modifier, style, watched)
        if (!watched && percent != null) {
            Box(
                Modifier
                    .padding(top = 4.dp)
                    .width(style.width.dp)
                    .height(3.dp)
                    .background(OutlineColor),
            ) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth((percent / 100f).coerceIn(0f, 1f))
                        .background(accentColor()),
                )
            }
        }
    }
}
