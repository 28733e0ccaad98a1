/*
 * Builds the hero block of a detail screen as a composable lambda: a row of action buttons, an
 * optional row of purchase offers, an optional rental-expiry note, then subtitle, description and
 * badges. All state and callbacks come from the caller, and nothing is kept here except the
 * remembered rental date text. Each button reports focus through onButtonFocused, and the play
 * button also calls onPlayFocused. Passing null for onPurchase, onDownload or onReport hides that
 * button or row.
 */
package app.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.NextToWatch
import com.alsario.tvv3.domain.model.Video
import app.downloads.DownloadState
import app.purchase.priceLabel
import app.theme.LocalThemeColors
import app.theme.ThemeColors
import app.theme.localizedString

/**
 * Returns the content as an AnimatedVisibilityScope lambda rather than composing it directly, so
 * the caller decides where and when it runs. The body never uses the receiver scope. compact is
 * only passed on to DetailBadges.
 */
internal fun heroContent(
    onPurchase: ((ContentOffer) -> Unit)?,
    meta: Meta,
    subtitle: String?,
    compact: Boolean,
    nextToWatch: NextToWatch?,
    video: Video?,
    onPlay: () -> Unit,
    onSecondary: () -> Unit,
    playFocus: u1.x?,
    playProgress: Int,
    onButtonFocused: () -> Unit,
    onPlayFocused: () -> Unit,
    onStartOver: () -> Unit,
    inLibrary: Boolean,
    libraryIcon: Painter,
    onLibraryToggle: () -> Unit,
    watched: Boolean,
    onWatchedToggle: () -> Unit,
    watchedUpdating: Boolean,
    hasTrailer: Boolean,
    trailerIcon: Painter,
    onTrailer: () -> Unit,
    onDownload: (() -> Unit)?,
    downloadState: DownloadState,
    downloadProgress: Int,
    downloadDisabled: Boolean,
    onReport: (() -> Unit)?
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        // Action buttons row
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Play/Resume button
            val playText = nextToWatch?.displayText ?: video?.let { video ->
                localizedString(
                    R.string.hero_play_episode,
                    video.season ?: 0,
                    video.episode ?: 0
                )
            } ?: localizedString(R.string.hero_play)

            // The label is picked in order: nextToWatch.displayText if present, then an episode
            // label built from video, then the plain play label. For example, a video with a null
            // season and episode 3 is formatted with 0 and 3.
            HeroPrimaryButton(
                text = playText,
                onClick = onPlay,
                onSecondary = onSecondary,
                focus = playFocus,
                progress = playProgress,
                // Focusing the play button notifies both focus callbacks
                onFocused = { onButtonFocused(); onPlayFocused() }
            )

            // Shown only when nextToWatch reports a resume; a null nextToWatch compares false and
            // hides it.
            if (nextToWatch?.isResume == true) {
                HeroButton(
                    text = localizedString(R.string.detail_start_over),
                    onClick = onStartOver,
                    icon = se.c_2.y(),
                    onFocused = onButtonFocused
                )
            }

            // Exactly one of icon and painter is non-null. An item already in the library gets a
            // vector icon, and otherwise the caller-supplied libraryIcon painter is used.
            HeroButton(
                text = if (inLibrary) localizedString(R.string.hero_remove_from_library) else localizedString(R.string.hero_add_to_library),
                onClick = onLibraryToggle,
                icon = if (inLibrary) sb.f_2.k() else null,
                painter = if (!inLibrary) libraryIcon else null,
                onFocused = onButtonFocused
            )

            // Watched toggle - only for movies
            if (meta.apiType == "movie") {
                // Shown only when apiType equals "movie" exactly. The button is disabled while
                // watchedUpdating is true, so no new toggle can start while one is in progress.
                HeroButton(
                    icon = if (watched) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    text = if (watched) localizedString(R.string.hero_mark_unwatched) else localizedString(R.string.hero_mark_watched),
                    onClick = onWatchedToggle,
                    enabled = !watchedUpdating,
                    isToggled = watched,
                    focusedContainerColor = Color.White,
                    focusedContentColor = Color.Black,
                    onFocused = onButtonFocused
                )
            }

            // Trailer button
            if (hasTrailer) {
                // isPrimary is false, so this button does not take primary styling, which stays
                // with the play button.
                HeroTrailerButton(
                    icon = trailerIcon,
                    text = localizedString(R.string.hero_play_trailer),
                    onClick = onTrailer,
                    onFocused = onButtonFocused,
                    isPrimary = false
                )
            }

            // Download button - only shown when onDownload callback is provided
            if (onDownload != null) {
                // DOWNLOADING and IN_PROGRESS share one icon. Every state other than those and
                // COMPLETED falls through to the default download icon.
                val downloadIcon = when (downloadState) {
                    DownloadState.DOWNLOADING, DownloadState.IN_PROGRESS -> Icons.Filled.Downloading
                    DownloadState.COMPLETED -> Icons.Filled.DownloadDone
                    else -> se.b_2.o()
                }
                // During a download, downloadProgress is formatted into the label; a value of 42
                // yields the in-progress text filled with 42. When COMPLETED, the label switches
                // to the remove text, but the same onDownload callback is invoked either way.
                val downloadText = when (downloadState) {
                    DownloadState.DOWNLOADING, DownloadState.IN_PROGRESS ->
                        localizedString(R.string.download_in_progress, downloadProgress)
                    DownloadState.COMPLETED ->
                        localizedString(R.string.download_remove)
                    else ->
                        localizedString(R.string.download_action)
                }
                // downloadDisabled disables the button in every state. The toggled look appears
                // only when the download is COMPLETED.
                HeroButton(
                    text = downloadText,
                    onClick = onDownload,
                    icon = downloadIcon,
                    enabled = !downloadDisabled,
                    isToggled = downloadState == DownloadState.COMPLETED,
                    focusedContainerColor = Color.White,
                    focusedContentColor = Color.Black,
                    onFocused = onButtonFocused
                )
            }

            // Report button - only shown when onReport callback is provided
            if (onReport != null) {
                HeroButton(
                    text = localizedString(R.string.report_issue_action),
                    onClick = onReport,
                    icon = sf.d_2.B(),
                    onFocused = onButtonFocused
                )
            }
        }

        // Purchase offer buttons - one per offer.
        if (onPurchase != null && meta.offers.isNotEmpty() && !meta.purchased) {
            // The whole purchase block appears only when a callback exists, there is at least one
            // offer and the item is not purchased. The spacer sits inside that check, so there is
            // no extra gap when the block is hidden.
            Spacer(Modifier.height(12.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One button per offer, in list order. Each click lambda captures its own offer,
                // so onPurchase receives the offer that was pressed.
                for (offer in meta.offers) {
                    HeroPrimaryButton(
                        text = priceLabel(offer),
                        onClick = { onPurchase(offer) },
                        onFocused = onButtonFocused
                    )
                }
            }
        }

        val rentalUntil = meta.rentalExpiresAt
        // isNullOrBlank skips both a missing value and a whitespace-only one.
        if (!rentalUntil.isNullOrBlank()) {
            // Keyed on the raw string, so formatting runs again only when the expiry changes. If
            // formatDate returns a blank result, the raw value is shown instead.
            val until = remember(rentalUntil) { formatDate(rentalUntil).ifBlank { rentalUntil } }
            Spacer(Modifier.height(12.dp))
            Text(
                text = localizedString(R.string.purchase_rented_until, until),
                style = MaterialTheme.typography.labelLarge,
                color = LocalThemeColors.current.textSecondary
            )
        }

        // A fixed 16dp gap always separates the action area from the text below. After it come the
        // subtitle, then the description (60% width, no line limit, clipped, with its own 12dp
        // bottom padding), then badges.
        Spacer(Modifier.height(16.dp))

        // Meta info line
        if (!subtitle.isNullOrBlank()) {
            // Limited to 60% of the width and a single line, with an ellipsis for longer text.
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(0.6f),
                style = MaterialTheme.typography.labelLarge,
                color = LocalThemeColors.current.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Placed inside the subtitle check, so a missing subtitle leaves no empty gap before
            // the description.
            Spacer(Modifier.height(12.dp))
        }

        // Description
        meta.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .padding(bottom = 12.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = ThemeColors.textPrimary,
                overflow = TextOverflow.Clip
            )
        }

        // Detail badges
        DetailBadges(meta = meta, compact = compact)
    }
}
