/*
 * The detail screen's hero, as its list item (ContentItemLambda) calls it: the title (when the
 * header shows) above heroContent's actions, subtitle, description and badges. The item hands
 * in the title's actions, each shown by heroContent where it applies: play (and start over while
 * a resume point is known), the library toggle, the watched toggle, the trailer, the download
 * (movies the offline store can take), the issue report and the purchase offers (a pick goes to
 * onOffer, which keeps it for the purchase dialog).
 */
package app.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Movie
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.downloads.DownloadState
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.NextToWatch
import com.alsario.tvv3.domain.model.Video

/**
 * The hero's inputs by what they do: [onEpisodeProgress] opens the issue report (shown while
 * [showCast] allows reports), [playerUrlBuilder] plays from the start, [showActions] and [onBack]
 * are the trailer's, [isTablet] and [onInfo] the library toggle's, [isFullscreen] and [onShare]
 * the watched toggle's, [onTrailerEvent] takes a picked offer, [onSaveState] runs when a button
 * takes focus and [onFocusChanged] when the play button does.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
@Composable
internal fun DetailEvent.Companion.MetaDetailContent(
    meta: Meta,
    video: Video?,
    nextToWatch: NextToWatch?,
    onPlay: () -> Unit,
    onSelectStream: () -> Unit,
    onEpisodeProgress: (() -> Any?)?,
    showActions: Boolean,
    onBack: () -> Unit,
    isTablet: Boolean,
    isFullscreen: Boolean,
    onInfo: () -> Unit,
    deeplinkBlockReason: Boolean,
    onShare: () -> Unit,
    playerUrlBuilder: (() -> Any?)?,
    onDownload: (() -> Any?)?,
    downloadState: DownloadState,
    downloadProgress: Int,
    downloadWorking: Boolean,
    showHeader: Boolean,
    showCast: Boolean,
    showRecommendations: Boolean,
    initialFocusRequester: FocusRequester,
    topPadding: Int,
    onSaveState: () -> Any?,
    onFocusChanged: () -> Any?,
    onTrailerEvent: (Any?) -> Any?,
) {
    val playFocus = remember(initialFocusRequester) { u1.x.of(initialFocusRequester) }
    val subtitle = listOfNotNull(
        meta.releaseInfo,
        meta.genres.takeIf { it.isNotEmpty() }?.joinToString(", "),
        meta.runtime,
    ).joinToString(" · ")
    val progress = nextToWatch?.progress?.takeIf { nextToWatch.isResume && it.duration > 0L }
        ?.let { (it.position * 100 / it.duration).toInt() } ?: 0
    Column(
        modifier = Modifier.padding(start = 48.dp, end = 48.dp, top = topPadding.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (showHeader) {
            Text(meta.name, style = MaterialTheme.typography.headlineMedium)
        }
        AnimatedVisibility(
            visible = true,
            content = heroContent(
                onPurchase = { offer -> onTrailerEvent(offer) },
                meta = meta,
                subtitle = subtitle,
                compact = false,
                nextToWatch = nextToWatch,
                video = video,
                onPlay = onPlay,
                onSecondary = onSelectStream,
                playFocus = playFocus,
                playProgress = progress,
                onButtonFocused = { onSaveState() },
                onPlayFocused = { onFocusChanged() },
                onStartOver = { playerUrlBuilder?.invoke() },
                inLibrary = isTablet,
                libraryIcon = rememberVectorPainter(Icons.Filled.Add),
                onLibraryToggle = onInfo,
                watched = isFullscreen,
                onWatchedToggle = onShare,
                watchedUpdating = false,
                hasTrailer = showActions,
                trailerIcon = rememberVectorPainter(Icons.Filled.Movie),
                onTrailer = onBack,
                onDownload = onDownload?.let { download -> { download() } },
                downloadState = downloadState,
                downloadProgress = downloadProgress,
                downloadDisabled = downloadWorking,
                onReport = onEpisodeProgress?.takeIf { showCast }?.let { report -> { report() } },
            ),
        )
    }
}
