/*
 * Renders the TV downloads list from the view model's state: a skeleton while loading, an empty
 * state when there are no items, and otherwise one row per download. DownloadsScreen keeps one
 * FocusRequester per list index and a pending index. A row's Remove button stores its index and
 * then asks the view model to remove the item. When the item list changes, an effect moves focus
 * to the Remove button at that index, capped at the new last index. DownloadItemRow builds each
 * row's status text from the download state, and DownloadActionButton draws a button whose look
 * follows its own focus.
 */
@file:JvmName("DownloadsScreenKt")

package app.library

import android.text.format.Formatter
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.common.CatalogSkeletonRow
import app.catalog3.CatalogComposables.EmptyState as LibraryEmptyState
import app.downloads.DownloadItem
import app.downloads.DownloadState
import app.icons.DownloadsEmptyIcon
import app.icons.PlayIcon
import app.icons.RemoveIcon
import app.theme.CustomColors
import coil.compose.AsyncImage
import com.selvemex.tv.R

/**
 * Used as the corner radius of each row's rounded shape, not as padding.
 */
private val ItemPadding = 14.dp

/**
 * Shows the entitlement notice, the loading, empty or list content, and keeps focus on a nearby
 * row after a removal; back presses always go to onBack.
 */
@Composable
fun DownloadsScreen(
    onBack: () -> Unit,
    onPlay: (DownloadItem) -> Unit,
    viewModel: DownloadsViewModel = hiltViewModel()
) {
    // While this is in composition, back presses call onBack instead of the default back dispatch.
    BackHandler { onBack() }
    // Collection pauses when the lifecycle drops below STARTED, so state changes made in the
    // background arrive on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed by position, not by item, so after a removal the requester at index i serves whichever
    // item now sits in row i. This plain map triggers no recomposition, and entries are never
    // removed, so indices past the current end may remain.
    val focusRequesters = remember { mutableMapOf<Int, FocusRequester>() }
    // Holds the removed row's index until the next items change uses it; null means no refocus is
    // wanted.
    var pendingFocusIndex by remember { mutableStateOf<Int?>(null) }

    // After a removal, move focus to the row that took the removed item's place
    LaunchedEffect(state.items) {
        // The effect restarts on every new items list; without a pending index, as on first show
        // or on updates not caused by Remove, it does nothing.
        val index = pendingFocusIndex ?: return@LaunchedEffect
        // Cleared before focusing so that later list updates do not pull focus back to this row.
        pendingFocusIndex = null
        // With no rows left the empty state replaces the list, so there is nothing to focus.
        if (state.items.isEmpty()) return@LaunchedEffect
        // Example: removing index 4 from 5 items leaves lastIndex 3, so focus goes to row 3;
        // removing index 1 from 5 focuses the new row 1, which is the item that followed. If that
        // index never had a row composed, the map has no requester and nothing is focused.
        focusRequesters[index.coerceAtMost(state.items.lastIndex)]?.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CustomColors.BgSurface)
            .padding(horizontal = 48.dp, vertical = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.settings_downloads),
            color = CustomColors.TextPrimary,
            style = MaterialTheme.typography.headlineSmall
        )
        // The notice only adds a line under the title; loading, empty and list content still show
        // below it.
        if (!state.entitled) {
            Spacer(Modifier.height(6.dp))
            Text(
                text = stringResource(R.string.downloads_not_in_plan),
                color = CustomColors.TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.height(16.dp))
        // Loading is checked first, so the skeleton hides items even when some are already
        // present.
        when {
            state.loading -> CatalogSkeletonRow(modifier = Modifier.fillMaxSize())
            state.items.isEmpty() -> LibraryEmptyState(
                title = stringResource(R.string.downloads_empty_title),
                subtitle = stringResource(R.string.downloads_empty_subtitle),
                icon = DownloadsEmptyIcon,
                modifier = Modifier.fillMaxSize()
            )
            else -> {
                val contentPadding = PaddingValues(bottom = 32.dp)
                val spacedBy = Arrangement.spacedBy(12.dp)
                val modifier = Modifier.fillMaxSize()
                LazyColumn(
                    modifier = modifier,
                    contentPadding = contentPadding,
                    verticalArrangement = spacedBy
                ) {
                    itemsIndexed(state.items) { index, downloadItem ->
                        val focusRequester = focusRequesters.getOrPut(index) { FocusRequester() }
                        // The index is stored before remove is called, so it is already set when
                        // the shrunken items list triggers the focus effect.
                        DownloadItemRow(
                            item = downloadItem,
                            focusRequester = focusRequester,
                            onPlay = { onPlay(downloadItem) },
                            onRemove = {
                                pendingFocusIndex = index
                                viewModel.remove(downloadItem)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one download with its poster, title, status line, a progress bar for active downloads, and
 * buttons; the given requester goes only to Remove.
 */
@Composable
private fun DownloadItemRow(
    item: DownloadItem,
    focusRequester: FocusRequester,
    onPlay: () -> Unit,
    onRemove: () -> Unit
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(ItemPadding)
    val meta = item.metadata
    // Example: DOWNLOADING with progress 42 passes 42 into the in-progress string; COMPLETED
    // passes sizeBytes as a short, locale-formatted size; PAUSED shows an empty line.
    val statusLabel = when (item.state) {
        DownloadState.PAUSED -> ""
        DownloadState.QUEUED -> stringResource(R.string.downloads_status_queued)
        DownloadState.DOWNLOADING -> stringResource(R.string.download_in_progress, item.progress)
        DownloadState.COMPLETED -> stringResource(
            R.string.downloads_status_ready,
            Formatter.formatShortFileSize(context, item.sizeBytes)
        )
        DownloadState.FAILED -> stringResource(R.string.downloads_status_failed)
        else -> ""
    }
    val borderStroke = 1.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CustomColors.BgSecondary, shape = shape)
            .border(
                width = borderStroke,
                color = CustomColors.BorderSubtle,
                shape = shape
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val posterModifier = Modifier
            .size(width = 64.dp, height = 96.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(CustomColors.BgSurface)
        // With no poster URL the box stays a blank 64×96 tile in the surface colour; a loaded
        // image is cropped to fill it.
        Box(
            modifier = posterModifier,
            contentAlignment = Alignment.CenterStart
        ) {
            val posterUrl = meta?.poster
            if (posterUrl != null) {
                AsyncImage(
                    model = posterUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Fall back to the item's own name when the metadata has no usable title
            val title = meta?.title?.takeUnless { it.isBlank() } ?: item.name
            Text(
                text = title,
                color = CustomColors.TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(4.dp))
            // Only failed downloads use the error colour; every other state uses secondary text.
            val statusColor = if (item.state == DownloadState.FAILED) {
                CustomColors.StatusError
            } else {
                CustomColors.TextSecondary
            }
            Text(
                text = statusLabel,
                color = statusColor,
                style = MaterialTheme.typography.bodySmall
            )
            // Queued items also get a bar, drawn from their current progress value.
            if (item.state == DownloadState.DOWNLOADING || item.state == DownloadState.QUEUED) {
                Spacer(Modifier.height(8.dp))
                val progressShape = RoundedCornerShape(2.dp)
                val progressModifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(4.dp)
                    .clip(progressShape)
                    .background(CustomColors.BorderSubtle)
                Box(
                    modifier = progressModifier,
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Example: progress 42 fills 0.42 of the track, which is itself 60% of the
                    // column width. Values are capped to 0..100, so -5 draws an empty bar and 130
                    // a full one.
                    val fraction = item.progress.coerceIn(0, 100) / 100f
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(fraction)
                            .height(4.dp)
                            .background(CustomColors.Primary)
                    )
                }
            }
        }
        Spacer(Modifier.width(12.dp))
        // Play appears only when the download is complete, so the button count per row varies.
        if (item.state == DownloadState.COMPLETED) {
            DownloadActionButton(
                icon = PlayIcon,
                label = stringResource(R.string.downloads_play),
                onClick = onPlay
            )
            Spacer(Modifier.width(10.dp))
        }
        val removeIcon = RemoveIcon
        val removeLabel = stringResource(R.string.download_remove)
        // Focus is attached to Remove because it is the one button every row has.
        val removeModifier = Modifier.focusRequester(focusRequester)
        DownloadActionButton(
            icon = removeIcon,
            label = removeLabel,
            onClick = onRemove,
            modifier = removeModifier
        )
    }
}

/**
 * Tracks its own focus state, which switches the background, border, icon tint and label colour
 * between focused and unfocused looks.
 */
@Composable
private fun DownloadActionButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    var isFocused by remember { mutableStateOf(false) }
    val backgroundShape = RoundedCornerShape(10.dp)
    val backgroundColor = if (isFocused) CustomColors.BgElevated else CustomColors.BgSurface
    val borderColor = if (isFocused) CustomColors.Primary else Color.Transparent
    // The caller's modifier comes first, so a focusRequester from the row reaches the focus target
    // that clickable adds. onFocusChanged sits before clickable so it sees that target's focus.
    // Background and border come before the padding, so they cover the whole button.
    val clickModifier = modifier
        .background(backgroundColor, shape = backgroundShape)
        .border(
            width = 2.dp,
            color = borderColor,
            shape = backgroundShape
        )
        .onFocusChanged { isFocused = it.isFocused }
        .clickable(onClick = onClick)
    val rowModifier = clickModifier
        .padding(
            horizontal = 14.dp,
            vertical = 10.dp
        )
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconTint = if (isFocused) CustomColors.TextPrimary else CustomColors.TextSecondary
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = iconTint
        )
        val labelColor = if (isFocused) CustomColors.TextPrimary else CustomColors.TextSecondary
        Text(
            text = label,
            color = labelColor,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
