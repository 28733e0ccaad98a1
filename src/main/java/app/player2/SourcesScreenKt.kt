/*
 * Builds the TV player's sources side panel (addon filter chips and a stream list) and the stream
 * route's picker that shows it, SourcesScreen. The small pieces the player's panels reuse
 * (ToggleChip, AddToListSection, StreamOptionRow, LabeledValueRow), the stream-info overlay and
 * the plain helpers that copy assets once, check catch-up and build channel id windows are in
 * SourcesScreenParts.kt; the progress, timestamp and URL helpers are in SourcesScreenHelpers.kt; the
 * live-TV host and channel-list sheet of another version are in SourcesScreenChannels.kt. The panel
 * keeps only transient UI state in remember and sends every change to a view model, whose uiState
 * flow then recomposes the screen.
 */
@file:JvmName("SourcesScreenKt")
@file:JvmMultifileClass

package app.player2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme as TvMaterialTheme
import androidx.tv.material3.Text as TvText
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Stream
import `is`.xyz.mpv.Utils
import app.catalog3.AddonOption
import app.catalog3.ConfirmDialog
import app.catalog3.LoadingIndicator
import app.theme.AppColors
import app.theme.LocalThemeColors
import app.theme.localizedString
import app.catalog4.languageDisplayName
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.atomic.AtomicLong


/**
 * A 520dp side panel rounded on its left edge. Top to bottom it shows a title with reload and
 * close chips, the episode label, addon filter chips, and then exactly one of: loading indicator,
 * error text, empty message or stream list. When loading finishes with streams, focus goes to the
 * last-played stream, or to the first stream if none matches.
 */
@Composable
fun SourcesContent(
    uiState: PlayerUiState,
    streamsFocusRequester: FocusRequester,
    onClose: () -> Unit,
    onReload: () -> Unit,
    onAddonFilterSelected: (String) -> Unit,
    onStreamSelected: (Stream) -> Unit,
    modifier: Modifier,
) {
    val errorMessage = uiState.streamsError
    val episodeTitle = uiState.playingVideoTitle
    val addonOptions: List<AddonOption> = uiState.addonOptions.filterIsInstance<AddonOption>()
    val streamAddonNames = uiState.streamAddonNames
    val isLoadingStreams = uiState.streamsLoading
    val streams = uiState.streams

    // Keyed on the loading flag, so this reruns on each change between loading and loaded. The
    // stream rows are lazy items, composed and placed as the list is laid out after this effect
    // starts: the request waits until the row that carries the requester is placed.
    val requesterPlaced = remember(isLoadingStreams) { mutableStateOf(false) }
    LaunchedEffect(isLoadingStreams) {
        if (!uiState.streamsLoading && uiState.streams.isNotEmpty()) {
            snapshotFlow { requesterPlaced.value }.first { it }
            runCatching { streamsFocusRequester.requestFocus() }
        }
    }

    // Stream addon names come first in their own order, then option names not already present. For
    // example, streams ["A", "B"] and options [B, C] give [A, B, C]. Only the option names are
    // checked for duplicates.
    val allAddonNames: List<String> = remember(streamAddonNames, addonOptions) {
        buildList {
            addAll(streamAddonNames)
            for (option in addonOptions) {
                if (!contains(option.name)) {
                    add(option.name)
                }
            }
        }
    }

    // Rebuilt only when the number of names changes, not when names change at the same count.
    // Chips use slots from index 1 upward.
    val chipFocusRequesters = remember(allAddonNames.size) {
        List(allAddonNames.size + 1) { FocusRequester() }
    }

    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(520.dp)
            .clip(RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp))
            .background(AppColors.panelBackground())
    ) {
        Column(modifier = Modifier.padding(24.dp)) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    localizedString(R.string.sources_title),
                    color = Color(AppColors.textPrimary.toULong()),
                    style = MaterialTheme.typography.headlineSmall
                )

                // Action buttons
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ChipButton(localizedString(R.string.sources_reload), onReload, null)
                    ChipButton(localizedString(R.string.sources_close), onClose, null)
                }
            }
            Spacer(Modifier.height(16.dp))

            // Episode label
            val episodeLabel = StringBuilder()
            val se = uiState.playingSeason
            val ep = uiState.playingEpisode
            if (se != null && ep != null) {
                episodeLabel.append("S${se} E${ep}")
                if (!episodeTitle.isNullOrBlank()) episodeLabel.append(" • $episodeTitle")
            } else {
                episodeLabel.append(uiState.title)
            }
            Text(
                episodeLabel.toString(),
                color = LocalThemeColors.current.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(16.dp))

            // && binds tighter than ||. Chips show whenever addon options exist, or once loading
            // has finished and streams reported addon names.
            AnimatedVisibility(
                visible = addonOptions.isNotEmpty() || !isLoadingStreams && streamAddonNames.isNotEmpty(),
                enter = fadeIn(animationSpec = tween(200)),
                exit = fadeOut(animationSpec = tween(120))
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    allAddonNames.forEachIndexed { index, name ->
                        Box(modifier = Modifier.focusRequester(chipFocusRequesters[index + 1])) {
                            ChipButton(name, { onAddonFilterSelected(name) }, null)
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))

            // The branch order sets priority: loading hides any error, and an error hides the
            // empty message even when the stream list is empty.
            when {
                isLoadingStreams -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingIndicator()
                    }
                }
                errorMessage != null -> {
                    Text(
                        errorMessage,
                        color = Color.White.copy(alpha = 0.85f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                streams.isEmpty() -> {
                    Text(
                        localizedString(R.string.sources_no_streams),
                        color = Color.White.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                else -> {
                    val selAddon = uiState.selectedStreamUrl
                    val selName = uiState.streamName
                    // Last played stream: match URL and name first, then URL alone, then name alone
                    val initialIndex = if (streams.isEmpty()) -1 else {
                        val hasUrl = !selAddon.isNullOrBlank()
                        val hasName = !selName.isNullOrBlank()
                        var index = -1
                        if (hasUrl && hasName) {
                            index = streams.indexOfFirst {
                                it.url == selAddon && it.name.equals(selName, ignoreCase = true)
                            }
                        }
                        if (index < 0 && hasUrl) {
                            index = streams.indexOfFirst { it.url == selAddon }
                        }
                        if (index < 0 && hasName) {
                            index = streams.indexOfFirst { it.name.equals(selName, ignoreCase = true) }
                        }
                        index
                    }
                    // With no match, getOrNull(-1) is null and the first stream is used instead.
                    val initialStream: Stream? = streams.getOrNull(initialIndex) ?: streams.firstOrNull()
                    // Kept across recompositions of this branch. The onKeyEvent below stores the
                    // time of each key-down here.
                    val lastClickAt = remember { AtomicLong(0L) }

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxHeight()
                            .onKeyEvent { event ->
                                if (event.type == KeyEventType.KeyDown) {
                                    // The handler always returns false, so recording the time
                                    // never stops the key from reaching the focused item.
                                    lastClickAt.set(System.currentTimeMillis())
                                }
                                false
                            },
                        contentPadding = PaddingValues(start = 8.dp, top = 14.dp, end = 8.dp, bottom = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Only the item that is the same instance as initialStream (=== identity)
                        // gets streamsFocusRequester. An equal copy elsewhere in the list would
                        // not take the initial focus.
                        items(streams.size) { index ->
                            val stream = streams[index]
                            Text(
                                stream.name.orEmpty(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .then(
                                        if (stream === initialStream) Modifier.focusRequester(streamsFocusRequester).onPlaced { requesterPlaced.value = true }
                                        else Modifier
                                    )
                                    .clickable { onStreamSelected(stream) },
                                color = Color(AppColors.textPrimary.toULong()),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * The stream route's picker: the sources panel over the view model's stream search for the route's
 * title (started once, and again on reload), with the route's title as its heading. The addon chips
 * filter the list; a picked stream goes to onSelect and the panel's close to onBack.
 */
@Composable
fun SourcesScreen(
    viewModel: PlayerViewModel,
    title: String,
    onSelect: (Stream) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    val uiState by viewModel.uiState.collectAsState()
    val streamsFocusRequester = remember { FocusRequester() }
    LaunchedEffect(viewModel) { viewModel.onEvent(LoadStreamsEvent) }
    SourcesContent(
        uiState.copy(title = title),
        streamsFocusRequester,
        onBack,
        { viewModel.onEvent(LoadStreamsEvent) },
        { viewModel.onEvent(FilterByAddonEvent(it)) },
        onSelect,
        modifier,
    )
}
