/*
 * Renders the horizontal catalog rows of a TV home screen and the cards inside them.
 * renderCatalogRow keeps each row's LazyListState in rowsState, keyed by row id. It also restores
 * a pending focus, asks for more items once the last one is visible, and prefetches the next
 * item's artwork. For each entry it sends continue-watching payloads to renderContinueWatchingItem
 * and all other payloads to renderRowItem. renderRowItem sizes the card and decides expansion and
 * in-card trailer playback, then hands off to renderPosterCard. Focus travels back up as counters
 * and flags that restart LaunchedEffects, and those effects call the row's callbacks.
 */
package app.home

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.CardGlow
import androidx.tv.material3.Glow
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import cards.ContinueWatchingCard
import cards.rememberCollectionGlow
import coil.compose.AsyncImage
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import settings.LocalInlineTrailersSuppressed
import theme.AppColors

/** When true, poster cards only show a backdrop that is already in the image memory cache. */
val LocalRequireCachedBackdrops = staticCompositionLocalOf { false }

/**
 * Card for one item inside a horizontal catalog row: artwork, optional logo and
 * trailer preview inside a TV card, with an optional title/subtitle below it.
 */
@Composable
fun renderPosterCard(
    item: RecoveryRetryJob,
    useLandscapeArt: Boolean,
    showTitle: Boolean,
    cornerRadius: Float,
    cardWidth: Float,
    cardHeight: Float,
    expandOnFocus: Boolean,
    isExpanded: Boolean,
    showTrailerPreview: Boolean,
    showBadges: Boolean,
    trailerUrl: String?,
    trailerAudioUrl: String?,
    isWatched: Boolean,
    focusRequester: FocusRequester,
    onFocused: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onKeyInteraction: () -> Unit,
    onTrailerEnded: () -> Unit,
    modifier: Modifier = Modifier
) {
    val itemKey = item.key
    val meta = item.meta
    val cardShape = remember(cornerRadius) { RoundedCornerShape(cornerRadius.dp) }
    val context = LocalContext.current
    val density = LocalDensity.current
    // The expanded width is a 16:9 frame at the card's height: a 180dp tall card expands to 320dp.
    val expandedWidth = cardHeight * 1.7777778f
    val targetWidth = if (expandOnFocus && isExpanded) expandedWidth else cardWidth
    // Without expandOnFocus the width never animates. rememberUpdatedState still hands back a
    // State<Dp>, so the Column below reads animatedWidth.value either way.
    val animatedWidth: State<Dp> = if (expandOnFocus) {
        animateDpAsState(targetWidth.dp, label = "modernCardWidth")
    } else {
        rememberUpdatedState(cardWidth.dp)
    }
    // Keyed on the item key, so a recycled slot showing a different item starts again from that
    // item's preferred logo.
    val logoState = remember(itemKey) { mutableStateOf(meta.preferredLogo ?: meta.logo) }
    // The elvis above falls back only on null, not on blank. If preferredLogo is "" and logo is
    // set, this swaps in meta.logo during composition.
    if (logoState.value.isNullOrBlank() && !meta.logo.isNullOrBlank()) {
        logoState.value = meta.logo
    }
    val logoUrl = logoState.value
    // Follows the same rule as the logo: keyed per item, starting from preferredBackground, with a
    // later fallback to meta.background when the stored value is blank.
    val backgroundState = remember(itemKey) { mutableStateOf(meta.preferredBackground ?: meta.background) }
    if (backgroundState.value.isNullOrBlank() && !meta.background.isNullOrBlank()) {
        backgroundState.value = meta.background
    }
    var imageUrl = backgroundState.value
    val isCardFocused = remember { mutableStateOf(false) }
    val folder = item.payload as? CollectionFolder2
    // An expanded card prefers the backdrop, then the item image, then the poster. A landscape
    // card keeps the stored background or falls back to the poster. A plain poster card prefers
    // the item image, then the poster, then the backdrop.
    if (expandOnFocus && isExpanded) {
        imageUrl = meta.background ?: item.imageUrl ?: meta.poster
    } else if (useLandscapeArt) {
        if (imageUrl == null) {
            imageUrl = meta.poster
        }
    } else {
        imageUrl = item.imageUrl ?: meta.poster ?: meta.background
    }
    // Folders may swap to their own artwork while focused.
    if (folder != null && folder.hasFocusArtwork) {
        if (isCardFocused.value) {
            val focusArtwork = folder.focusArtworkUrl
            if (focusArtwork != null) {
                imageUrl = focusArtwork
            }
        } else if (imageUrl == null) {
            imageUrl = folder.focusArtworkUrl
        }
    }
    // Folder artwork is fitted inside the card rather than cropped. All other artwork fills the
    // card and is cropped.
    val contentScale = if (item.payload is CollectionFolder2) ContentScale.Inside else ContentScale.Crop
    // With expansion on, the image is decoded at the larger of the two widths, so one request
    // serves both collapsed and expanded states. For example, cardWidth 120 and expanded 320 both
    // decode at 320dp.
    val imageWidth = if (expandOnFocus) maxOf(cardWidth.dp, expandedWidth.dp).value else cardWidth
    val imageWidthPx = remember(imageWidth, density) { with(density) { imageWidth.dp.roundToPx() } }
    val imageHeightPx = remember(cardHeight, density) { with(density) { cardHeight.dp.roundToPx() } }
    // The request is rebuilt only when the URL or the pixel size changes. The memory cache key
    // carries the size, so decodes of one URL at different sizes get separate cache entries.
    // crossfade(0) turns off the fade for backdrops.
    val backdropRequest = remember(context, imageUrl, imageWidthPx, imageHeightPx) {
        if (imageUrl != null) {
            ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(0)
                .memoryCacheKey(imageUrl + "_" + imageWidthPx + "x" + imageHeightPx)
                .size(imageWidthPx, imageHeightPx)
                .build()
        } else {
            null
        }
    }
    // The logo box is 34% of the card height and 62% of the image width. The 62% matches the
    // fillMaxWidth(0.62f) used when the logo is drawn.
    val logoHeight = 0.34f * cardHeight
    val logoHeightPx = remember(logoHeight, density) { with(density) { logoHeight.dp.roundToPx() } }
    val logoWidthPx = remember(imageWidth, density) { with(density) { (0.62f * imageWidth).dp.roundToPx() } }
    val logoRequest = remember(context, logoUrl, logoWidthPx, logoHeightPx) {
        if (logoUrl != null) {
            ImageRequest.Builder(context)
                .data(logoUrl)
                .crossfade(true)
                .memoryCacheKey(logoUrl + "_" + logoWidthPx + "x" + logoHeightPx)
                .size(logoWidthPx, logoHeightPx)
                .build()
        } else {
            null
        }
    }
    // Reset for each logo URL. The logo's onError sets it, which hides the logo until the URL
    // changes.
    val logoFailed = remember(logoUrl) { mutableStateOf(false) }
    val showTrailer = showTrailerPreview && trailerUrl != null && !trailerUrl.isBlank()
    val requireCachedBackdrop = LocalRequireCachedBackdrops.current
    // Built the same way as backdropRequest's memoryCacheKey, so the lookup below hits the entry
    // that request writes.
    val backdropCacheKey = imageUrl + "_" + imageWidthPx + "x" + imageHeightPx
    // Evaluated only when backdropRequest changes. A backdrop that enters the cache later does not
    // count as cached until the request is rebuilt.
    val isBackdropCached = remember(backdropRequest) {
        context.imageLoader.memoryCache?.get(MemoryCache.Key(backdropCacheKey)) != null
    }
    var backdrop = backdropRequest
    // When LocalRequireCachedBackdrops is true, an uncached backdrop is dropped, so hasBackdrop is
    // false and no AsyncImage loads it.
    if (requireCachedBackdrop && !isBackdropCached) {
        backdrop = null
    }
    val hasBackdrop = !imageUrl.isNullOrBlank() && backdrop != null
    // Logos appear only on landscape or expanded cards, and never after a load failure.
    val showLogo = (useLandscapeArt || isExpanded) && !logoUrl.isNullOrBlank() && !logoFailed.value
    // Shared by the key handler, which sets it on a long press, and onClick, which clears it and
    // skips one click.
    val longPressHandled = remember { mutableStateOf(false) }
    val containerColor = AppColors.cardContainer()
    val focusColor = AppColors.focusOutline()
    val typography = MaterialTheme.typography
    val baseTitleStyle = typography.titleMedium
    val placeholder = remember(containerColor) { ColorPainter(containerColor) }
    val focusedBorder = remember(cardShape, focusColor) {
        Border(BorderStroke(2.dp, focusColor), shape = cardShape)
    }
    // Folders get a glow from rememberCollectionGlow, built from the image, title plus catalog
    // key, and accent. Other cards have their focused glow turned off.
    val glow: CardGlow = if (folder != null) {
        rememberCollectionGlow(imageUrl, item.title + ":" + folder.catalogKey, folder.accent)
    } else {
        remember { CardDefaults.glow(focusedGlow = Glow.None) }
    }
    val titleStyle = remember(baseTitleStyle) { baseTitleStyle.copy(fontWeight = FontWeight.Medium) }

    // The Column's width, animated or not, sets the card's width, because the Card fills the
    // Column.
    Column(
        modifier = modifier.width(animatedWidth.value),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Card(
            onClick = {
                // A long press already fired; swallow the click that follows its key release.
                if (longPressHandled.value) {
                    longPressHandled.value = false
                } else {
                    onClick()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(cardHeight.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { state ->
                    isCardFocused.value = state.isFocused
                    onFocusChanged(state.isFocused)
                    if (state.isFocused) {
                        onFocused()
                    }
                }
                .onPreviewKeyEvent { event ->
                    if (expandOnFocus && event.type == KeyEventType.KeyDown) {
                        onKeyInteraction()
                    }
                    val isSelectKey = event.key == Key.DirectionCenter || event.key == Key.Enter
                    // A select key that is auto-repeating (repeatCount > 0) counts as a long press
                    // and fires onLongPress only once. Every repeat returns true, so the card does
                    // not also handle it. The flag stays set until the next onClick clears it
                    // without navigating.
                    if (isSelectKey && event.type == KeyEventType.KeyDown && event.nativeKeyEvent.repeatCount > 0) {
                        if (!longPressHandled.value) {
                            longPressHandled.value = true
                            onLongPress()
                        }
                        true
                    } else {
                        false
                    }
                },
            shape = CardDefaults.shape(shape = cardShape),
            colors = CardDefaults.colors(containerColor = containerColor, focusedContainerColor = containerColor),
            scale = CardDefaults.scale(focusedScale = 1f),
            border = CardDefaults.border(focusedBorder = focusedBorder),
            glow = glow
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Layers are drawn in order: backdrop first, the trailer over it, then the logo on
                // top.
                if (hasBackdrop) {
                    AsyncImage(
                        model = backdrop,
                        contentDescription = item.title,
                        placeholder = placeholder,
                        error = placeholder,
                        contentScale = contentScale,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                if (showTrailer && trailerUrl != null) {
                    InlineTrailerPlayer(
                        streamUrl = trailerUrl,
                        audioUrl = trailerAudioUrl,
                        onEnded = onTrailerEnded,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                if (showLogo) {
                    AsyncImage(
                        model = logoRequest,
                        contentDescription = item.title,
                        onError = { logoFailed.value = true },
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth(0.62f)
                            .height(logoHeight.dp)
                    )
                }
            }
        }
        // Expanded cards hide the title block, so the text does not sit under the wider artwork.
        if (showTitle && !isExpanded && item.title.isNotBlank()) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
                Text(
                    text = item.title,
                    color = AppColors.TextPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle
                )
                // A blank subtitle is treated as absent, and its spacer is skipped too.
                val subtitle = item.subtitle?.takeUnless { it.isBlank() }
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = subtitle,
                        color = AppColors.TextSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}

/**
 * Catalog row entry for meta and folder payloads. Resolves the card size and
 * decides whether the focused card expands and plays its trailer inline.
 */
@Composable
fun renderRowItem(
    item: RecoveryRetryJob,
    payload: RowItemPayload,
    focusRequester: FocusRequester,
    useLandscapeArt: Boolean,
    showTitle: Boolean,
    cornerRadius: Float,
    posterWidth: Float,
    posterHeight: Float,
    landscapeWidth: Float,
    landscapeHeight: Float,
    showBadges: Boolean,
    expandOnFocus: Boolean,
    trailerPreviewEnabled: Boolean,
    trailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget,
    isSelected: Boolean,
    trailerUrl: String?,
    trailerAudioUrl: String?,
    isWatched: Boolean,
    onFocused: () -> Unit,
    onItemFocus: (RecoveryRetryJob) -> Unit,
    onSelectionFocused: () -> Unit,
    onPreloadAdjacent: (RecoveryRetryJob) -> Unit,
    onNavigateToDetail: (String, RecoveryRetryJob, MetaPayload) -> Unit,
    onNavigateToFolderDetail: (String, CollectionFolder2) -> Unit,
    onLongPress: () -> Unit,
    onKeyInteraction: () -> Unit,
    onExpandedFocusKeyChange: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // A continue-watching payload throws here. renderCatalogRow routes those entries to
    // renderContinueWatchingItem, so this branch only guards misuse.
    val payloadId = when (payload) {
        is MetaPayload -> payload.id
        is CollectionFolder2 -> payload.id
        is ContinueWatchingPayload -> throw IllegalStateException("Unsupported payload for ModernCatalogRowItem")
    }
    // Both values are keyed on the payload id, so a slot reused for another item starts unfocused.
    // The counter rises on every focus gain, which restarts the effect below even when isFocused
    // was already true.
    var focusCount by remember(payloadId) { mutableStateOf(0) }
    var isFocused by remember(payloadId) { mutableStateOf(false) }
    // The running effect calls the newest lambdas without restarting whenever the caller passes
    // new ones.
    val currentOnFocused by rememberUpdatedState(onFocused)
    val currentOnItemFocus by rememberUpdatedState(onItemFocus)
    val currentOnSelectionFocused by rememberUpdatedState(onSelectionFocused)
    val currentOnPreloadAdjacent by rememberUpdatedState(onPreloadAdjacent)
    // On each focus gain the callbacks run in a fixed order: row focus, item focus, selection
    // focus, then preloading the next item.
    LaunchedEffect(focusCount, isFocused, payloadId) {
        if (isFocused) {
            currentOnFocused()
            currentOnItemFocus(item)
            currentOnSelectionFocused()
            currentOnPreloadAdjacent(item)
        }
    }
    // When previews target the hero media, the selected card stays collapsed and the trailer plays
    // elsewhere. With previews off, a selected card still expands.
    val isHeroTrailer = trailerPreviewEnabled && trailerPlaybackTarget == FocusedPosterTrailerPlaybackTarget.HERO_MEDIA
    val isExpanded = isSelected && !isHeroTrailer
    val trailersSuppressed = LocalInlineTrailersSuppressed.current
    // A trailer plays inside the card only when all four hold: previews are enabled, trailers are
    // not suppressed, the target is EXPANDED_CARD, and the card is expanded.
    val playTrailerInCard = trailerPreviewEnabled && !trailersSuppressed &&
        trailerPlaybackTarget == FocusedPosterTrailerPlaybackTarget.EXPANDED_CARD && isExpanded
    // The URLs are nulled otherwise, so renderPosterCard never receives a trailer it should not
    // play.
    val cardTrailerUrl = if (playTrailerInCard) trailerUrl else null
    val cardTrailerAudioUrl = if (playTrailerInCard) trailerAudioUrl else null
    // The size is recomputed only when the item or one of the four dimension inputs changes.
    val cardSize = remember(item, useLandscapeArt, posterWidth, posterHeight, landscapeWidth, landscapeHeight) {
        resolvePosterCardSize(item, useLandscapeArt, posterWidth, posterHeight, landscapeWidth, landscapeHeight)
    }
    renderPosterCard(
        item = item,
        useLandscapeArt = useLandscapeArt,
        showTitle = showTitle,
        cornerRadius = cornerRadius,
        cardWidth = cardSize.width,
        cardHeight = cardSize.height,
        expandOnFocus = expandOnFocus,
        isExpanded = isExpanded,
        showTrailerPreview = playTrailerInCard,
        showBadges = showBadges,
        trailerUrl = cardTrailerUrl,
        trailerAudioUrl = cardTrailerAudioUrl,
        isWatched = isWatched,
        focusRequester = focusRequester,
        onFocused = { focusCount++ },
        onFocusChanged = { focused -> isFocused = focused },
        onClick = {
            currentOnFocused()
            currentOnItemFocus(item)
            when (payload) {
                is MetaPayload -> onNavigateToDetail(payload.id, item, payload)
                is CollectionFolder2 -> onNavigateToFolderDetail(payload.id, payload)
                is ContinueWatchingPayload -> Unit
            }
        },
        onLongPress = onLongPress,
        onKeyInteraction = onKeyInteraction,
        onTrailerEnded = { onExpandedFocusKeyChange(null) },
        modifier = modifier
    )
}

/** Catalog row entry for a continue-watching payload. */
@Composable
fun renderContinueWatchingItem(
    payload: ContinueWatchingPayload,
    focusRequester: FocusRequester,
    cardWidth: Float,
    cardHeight: Float,
    showProgress: Boolean,
    onFocused: () -> Unit,
    onClick: (ContinueWatchingEntry) -> Unit,
    onOptions: (ContinueWatchingEntry) -> Unit,
    modifier: Modifier = Modifier
) {
    val entry = payload.entry
    // The wrappers stay the same object for a given entry, so ContinueWatchingCard gets stable
    // click and options lambdas.
    val onEntryClick = remember(entry) { { onClick(entry) } }
    val onEntryOptions = remember(entry) { { onOptions(entry) } }
    // Uses the same counter-plus-flag pattern as renderRowItem, so each focus gain restarts the
    // effect and calls onFocused.
    var focusCount by remember { mutableStateOf(0) }
    var isFocused by remember { mutableStateOf(false) }
    val currentOnFocused by rememberUpdatedState(onFocused)
    LaunchedEffect(focusCount, isFocused) {
        if (isFocused) {
            currentOnFocused()
        }
    }
    ContinueWatchingCard(
        entry,
        onEntryClick,
        onEntryOptions,
        modifier
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                isFocused = state.isFocused
                if (state.isFocused) {
                    focusCount++
                }
            },
        cardWidth,
        cardHeight,
        showProgress
    )
}

/**
 * One titled catalog row: keeps its scroll state per row id, restores a pending
 * focus, requests more items near the end and prefetches upcoming artwork.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderCatalogRow(
    row: HeroCarouselRow,
    isRowFocused: Boolean,
    isRowNearFocus: Boolean,
    titleBottomPadding: Float,
    defaultBringIntoViewSpec: BringIntoViewSpec,
    initialScrollIndex: Int,
    rowsState: CatalogRowsState,
    pendingFocusRowId: String?,
    pendingFocusIndex: Int?,
    focusRequestToken: Int,
    onPendingRowFocusCleared: () -> Unit,
    onRowItemFocused: (String, Int, RecoveryRetryJob) -> Unit,
    expandOnFocus: Boolean,
    showBadges: Boolean,
    cornerRadius: Float,
    trailerPreviewEnabled: Boolean,
    useLandscapeArt: Boolean,
    showTitles: Boolean,
    trailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget,
    expandedFocusKey: String?,
    trailerUrl: String?,
    trailerAudioUrl: String?,
    posterWidth: Float,
    posterHeight: Float,
    landscapeWidth: Float,
    landscapeHeight: Float,
    continueWatchingWidth: Float,
    continueWatchingHeight: Float,
    showContinueWatchingProgress: Boolean,
    onContinueWatchingClick: (ContinueWatchingEntry) -> Unit,
    onContinueWatchingOptions: (ContinueWatchingEntry) -> Unit,
    isCatalogItemWatched: (RecoveryRetryJob) -> Boolean,
    onCatalogItemLongPress: (String, RecoveryRetryJob) -> Unit,
    onItemFocus: (RecoveryRetryJob) -> Unit,
    onPreloadAdjacentItem: (RecoveryRetryJob) -> Unit,
    onCatalogSelectionFocused: (String) -> Unit,
    onNavigateToDetail: (String, RecoveryRetryJob, MetaPayload) -> Unit,
    onNavigateToFolderDetail: (String, CollectionFolder2) -> Unit,
    onLoadMoreCatalog: (String?, String?, String?) -> Unit,
    onBackdropInteraction: () -> Unit,
    onExpandedCatalogFocusKeyChange: (String?) -> Unit
) {
    val rowTitle = row.title
    val rowId = row.id
    val listStates = rowsState.listStates
    val pendingLoads = rowsState.pendingLoads
    Column {
        val baseTitleStyle = MaterialTheme.typography.titleMedium
        val titleStyle = remember(baseTitleStyle) { baseTitleStyle.copy(fontWeight = FontWeight.SemiBold) }
        val title = remember(rowTitle) { rowTitle }
        val titleColor = remember { AppColors.TextPrimary }
        val titleModifier = remember { Modifier.padding(start = 52.dp, bottom = titleBottomPadding.dp) }
        Text(text = title, modifier = titleModifier, color = titleColor, style = titleStyle)
        // The list state lives in rowsState by row id, so the scroll position survives the row
        // leaving composition. initialScrollIndex applies only when the state is first created.
        val listState = listStates.getOrPut(rowId) { LazyListState(initialScrollIndex, 0) }
        // derivedStateOf lets readers recompose only when scrolling starts or stops. The row uses
        // this to turn off trailer previews during a scroll.
        val isScrolling = remember(listState) { derivedStateOf { listState.isScrollInProgress } }
        // Lets the long-running collectors below read the current items without restarting the
        // effect when the row changes.
        val latestRow = rememberUpdatedState(row)
        val addonBaseUrl = row.addonBaseUrl
        val type = row.type
        val catalogId = row.catalogId
        // Paging needs the row to support it, to report more items, and to have a non-blank addon
        // URL, type and catalog id.
        val canLoadMore = row.supportsPaging && row.hasMore && !addonBaseUrl.isNullOrBlank() &&
            !type.isNullOrBlank() && !catalogId.isNullOrBlank()
        // Re-runs when the row id or the focus token changes, so a caller can re-request focus on
        // the same row by bumping the token. It scrolls only if this row is the pending one, then
        // clears the pending focus.
        LaunchedEffect(rowId, focusRequestToken) {
            if (pendingFocusRowId == row.id && pendingFocusIndex != null) {
                listState.scrollToItem(pendingFocusIndex)
                onPendingRowFocusCleared()
            }
        }
        // The collector exists only while paging is possible. Once hasMore turns false, the effect
        // leaves composition and is cancelled.
        if (canLoadMore) {
            LaunchedEffect(rowId, listState, canLoadMore) {
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
                    .collect { lastVisibleIndex ->
                        val currentRow = latestRow.value
                        // Ask once per item count so a slow load is not requested again.
                        if (lastVisibleIndex >= currentRow.items.lastIndex &&
                            pendingLoads[currentRow.id] != currentRow.items.size
                        ) {
                            pendingLoads[currentRow.id] = currentRow.items.size
                            onLoadMoreCatalog(addonBaseUrl, type, catalogId)
                        }
                    }
            }
        }
        val density = LocalDensity.current
        val rowStartPadding = 52f
        val context = LocalContext.current
        val imageLoader = context.imageLoader
        LaunchedEffect(
            row.id,
            isRowFocused,
            isRowNearFocus,
            row.items.size,
            posterWidth.dp,
            posterHeight.dp,
            landscapeWidth.dp,
            landscapeHeight.dp,
            continueWatchingWidth.dp,
            continueWatchingHeight.dp
        ) {
            // Prefetching runs only for the focused row and the rows near it. Other rows return at
            // once.
            if (!isRowFocused && !isRowNearFocus) return@LaunchedEffect
            // Prefetch size uses the landscape dimensions when expansion is on, otherwise the
            // poster dimensions.
            val widthPx = with(density) { (if (expandOnFocus) landscapeWidth else posterWidth).dp.roundToPx() }
            val heightPx = with(density) { (if (expandOnFocus) landscapeHeight else posterHeight).dp.roundToPx() }
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
                .collect { lastVisibleIndex ->
                    val next = latestRow.value.items.getOrNull(lastVisibleIndex + 1) ?: return@collect
                    // The item image is preferred over the poster. An item with neither is
                    // skipped.
                    val url = next.imageUrl ?: next.meta.poster ?: return@collect
                    imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(url)
                            .size(widthPx, heightPx)
                            .build()
                    )
                }
        }
        // Provided to the LazyRow, so focus-driven scrolling uses a spec built from the default
        // spec and the row's 52dp start padding.
        val bringIntoViewSpec = rememberRowBringIntoViewSpec(defaultBringIntoViewSpec, rowStartPadding)
        CompositionLocalProvider(LocalBringIntoViewSpec provides bringIntoViewSpec) {
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = rowStartPadding.dp)
            ) {
                itemsIndexed(row.items) { index, entry ->
                    val focusRequester = remember { FocusRequester() }
                    val payload = entry.payload
                    if (payload is ContinueWatchingPayload) {
                        renderContinueWatchingItem(
                            payload = payload,
                            focusRequester = focusRequester,
                            cardWidth = continueWatchingWidth,
                            cardHeight = continueWatchingHeight,
                            showProgress = showContinueWatchingProgress,
                            onFocused = { onRowItemFocused(row.id, index, entry) },
                            onClick = onContinueWatchingClick,
                            onOptions = onContinueWatchingOptions
                        )
                    } else {
                        renderRowItem(
                            item = entry,
                            payload = payload,
                            focusRequester = focusRequester,
                            useLandscapeArt = useLandscapeArt,
                            showTitle = showTitles,
                            cornerRadius = cornerRadius,
                            posterWidth = posterWidth,
                            posterHeight = posterHeight,
                            landscapeWidth = landscapeWidth,
                            landscapeHeight = landscapeHeight,
                            showBadges = showBadges,
                            expandOnFocus = expandOnFocus,
                            trailerPreviewEnabled = trailerPreviewEnabled && !isScrolling.value,
                            trailerPlaybackTarget = trailerPlaybackTarget,
                            isSelected = entry.key == expandedFocusKey,
                            trailerUrl = trailerUrl,
                            trailerAudioUrl = trailerAudioUrl,
                            isWatched = isCatalogItemWatched(entry),
                            onFocused = { onRowItemFocused(row.id, index, entry) },
                            onItemFocus = onItemFocus,
                            onSelectionFocused = { onCatalogSelectionFocused(row.id) },
                            onPreloadAdjacent = { _ ->
                                row.items.getOrNull(index + 1)?.let(onPreloadAdjacentItem)
                            },
                            onNavigateToDetail = onNavigateToDetail,
                            onNavigateToFolderDetail = onNavigateToFolderDetail,
                            onLongPress = { onCatalogItemLongPress(row.id, entry) },
                            onKeyInteraction = onBackdropInteraction,
                            onExpandedFocusKeyChange = onExpandedCatalogFocusKeyChange
                        )
                    }
                }
            }
        }
    }
}

/** Wraps the default bring-into-view behaviour with the row's start padding in pixels. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberRowBringIntoViewSpec(
    defaultBringIntoViewSpec: BringIntoViewSpec,
    startPadding: Float
): RowBringIntoViewSpec {
    // The start padding is converted to pixels, and the spec is rebuilt only when the density, the
    // default spec or the padding changes. For example, 52dp at density 2.0 becomes 104px.
    val density = LocalDensity.current
    return remember(density, defaultBringIntoViewSpec, startPadding) {
        val startPaddingPx = with(density) { startPadding.dp.roundToPx() }
        RowBringIntoViewSpec(defaultBringIntoViewSpec, startPaddingPx)
    }
}
