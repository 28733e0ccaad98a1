/*
 * Turns a list of catalog routes into lazy grid items. The hero, dividers, collection headers, the
 * continue-watching shelf and section spacers span the full width, while content, see-all and
 * folder cards take one cell. invoke walks the routes once, in order, and keeps local state while
 * it does: occurrence counts that make keys unique, a running spacer index, a flag that places the
 * continue-watching shelf only once, and a flag that gives the landscape focus target to a single
 * card. Because the class is a function of LazyGridScope, it can be supplied as the grid's content
 * block.
 */
package app.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.WatchProgress

/**
 * Builds the items of the catalog LazyVerticalGrid.
 */
class HomeGridBuilder(
    val items: List<CatalogRoute>,
    val continueWatching: List<WatchProgress>,
    val gridState: @Composable (Dp) -> Unit,
    val columnWidth: Dp,
    val isLandscape: Boolean,
    val isCompact: Boolean,
    val isSearching: Boolean,
    val selection: u1.x?,
    val menuState: u1.x,
    val onItemClick: (MetaPreview) -> Unit,
    val navigator: ActiveStateUpdate,
    val onMore: (String) -> Unit,
    val onContinue: (WatchProgress, WatchProgress?, Boolean, Boolean) -> Unit,
    val onSelect: (WatchProgress) -> Unit,
    val isEditing: Boolean,
    val onRemove: (WatchProgress) -> Unit,
    val folderLinks: Map<String, CollectionLinkEntity>,
    val onPreview: (MetaPreview) -> Unit,
    val imageLoader: rb.p0_2,
    val onContentClick: (String, String) -> Unit,
    val onPlay: (MetaPreview) -> Unit,
    val focusedItem: b1.d1_2<MetaPreview?>,
    val onSeeAll: (SeeAll) -> Unit,
    val categoryTitle: String,
    val onFolderOpen: (CollectionFolderItem, String) -> Unit
) : (LazyGridScope) -> Unit {
    /**
     * Example: a non-empty continueWatching list and routes Hero, SectionDivider, ContentItem,
     * ContentItem, CollectionHeaderItem, CollectionFolderItem emit hero, continue_watching,
     * spacer_0, the divider, two content cells, spacer_1, col_header, col_folder and a closing
     * spacer_2.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Counts how often each catalogId|id pair has appeared so far, so that repeated items get
        // distinct keys.
        val keyCounts = LinkedHashMap<String, Int>()
        var sectionIndex = 0
        var continueInserted = false
        // Only the first focusable card in landscape mode gets the initial focus requester.
        var focusAssigned = false

        // Adds the continue-watching shelf the first time a section boundary is reached. It does
        // nothing once the shelf is placed or when the list is empty, and the caller supplies the
        // key.
        fun ensureContinueWatching(key: String) {
            if (!continueInserted && continueWatching.isNotEmpty()) {
                continueInserted = true
                lazyGridScope.item(
                    key = key,
                    span = { GridItemSpan(maxLineSpan) },
                    contentType = "continue_watching"
                ) {
                    ShelfItemContent(
                        isCompact = isCompact,
                        isLandscape = isLandscape,
                        navigator = navigator,
                        columnWidth = columnWidth,
                        items = continueWatching,
                        onMore = onMore,
                        onItemClick = onItemClick,
                        onContinue = onContinue,
                        onSelect = onSelect,
                        isEditing = isEditing,
                        onRemove = onRemove
                    )
                }
            }
        }

        // Ends the current section with a full-width row.
        fun closeSection() {
            // Post-increment gives the keys spacer_0, spacer_1 and so on, one per call, so spacer
            // keys never repeat within a build.
            val index = sectionIndex++
            lazyGridScope.item(
                key = "spacer_$index",
                span = { GridItemSpan(maxLineSpan) }
            ) {
                // The spacer shows whatever gridState draws for the current column width.
                gridState(columnWidth)
            }
        }

        for (item in items) {
            when (item) {
                is Hero -> {
                    lazyGridScope.item(
                        key = "hero",
                        span = { GridItemSpan(maxLineSpan) },
                        contentType = "hero"
                    ) {
                        ContentRowRenderer(
                            hero = item,
                            isLandscape = isLandscape,
                            audioMenuState = menuState,
                            onHeroClick = onItemClick,
                            columnWidth = columnWidth
                        )
                    }
                }

                is SectionDivider -> {
                    // The shelf goes before the first divider, and a spacer closes the previous
                    // section before the divider starts the next one.
                    ensureContinueWatching("continue_watching")
                    closeSection()
                    val dividerKey =
                        "divider_${item.catalogId}_${item.addonId}_${item.type}"
                    lazyGridScope.item(
                        key = dividerKey,
                        span = { GridItemSpan(maxLineSpan) },
                        contentType = "divider"
                    ) {
                        CatalogDivider(item, navigator)
                    }
                }

                is ContentItem -> {
                    // Only the first ContentItem or SeeAll in landscape, non-compact, non-search
                    // mode receives selection. Every later card gets null, and in other modes no
                    // card gets it.
                    val orderedFocus = if (isLandscape && !isCompact && !isSearching && !focusAssigned) {
                        focusAssigned = true
                        selection
                    } else null
                    // Each key includes an occurrence number, because Compose lazy layouts reject
                    // duplicate keys. For example, if item 7 appears twice in catalog A, the keys
                    // are content_A_7_0 and content_A_7_1.
                    val overrideKey = "${item.catalogId}|${item.item.id}"
                    val seenCount = keyCounts.getOrDefault(overrideKey, 0)
                    keyCounts[overrideKey] = seenCount + 1
                    val contentKey = "content_${item.catalogId}_${item.item.id}_$seenCount"
                    lazyGridScope.item(
                        key = contentKey,
                        span = { GridItemSpan(1) },
                        contentType = "content"
                    ) {
                        ErrorAction(
                            item = item,
                            occurrence = seenCount,
                            landscapeFocus = orderedFocus,
                            folderLinks = folderLinks,
                            navigator = navigator,
                            onPreview = onPreview,
                            onItemClick = onItemClick,
                            imageLoader = imageLoader,
                            onContentClick = onContentClick,
                            onPlay = onPlay,
                            focusedItem = focusedItem
                        )
                    }
                }

                is SeeAll -> {
                    val orderedFocus = if (isLandscape && !isCompact && !isSearching && !focusAssigned) {
                        focusAssigned = true
                        selection
                    } else null
                    val seeAllKey = "see_all_${item.catalogId}_${item.addonId}_${item.type}"
                    lazyGridScope.item(
                        key = seeAllKey,
                        span = { GridItemSpan(1) },
                        contentType = "see_all"
                    ) {
                        SeeAllCard(onSeeAll, item, imageLoader, orderedFocus, categoryTitle)
                    }
                }

                is CollectionHeaderItem -> {
                    // Handles the boundary the same way as a divider, but uses a different shelf
                    // key, so the shelf key depends on which kind of boundary came first.
                    ensureContinueWatching("continue_watching_before_col")
                    closeSection()
                    val headerKey = "col_header_${item.collectionId}"
                    lazyGridScope.item(
                        key = headerKey,
                        span = { GridItemSpan(maxLineSpan) },
                        contentType = "collection_header"
                    ) {
                        CollectionHeader(item)
                    }
                }

                is CollectionFolderItem -> {
                    // Folder cards are keyed by collection id and folder id, with no occurrence
                    // counter.
                    val folderKey = "col_folder_${item.collectionId}_${item.folder.id}"
                    lazyGridScope.item(
                        key = folderKey,
                        span = { GridItemSpan(1) },
                        contentType = "collection_folder"
                    ) {
                        CollectionFolderCard(item, folderLinks, imageLoader, onFolderOpen, focusedItem)
                    }
                }
            }
        }

        // If no divider or header ever appeared, the shelf is still shown, after all routes, under
        // its own fallback key.
        if (!continueInserted && continueWatching.isNotEmpty()) {
            lazyGridScope.item(
                key = "continue_watching_fallback",
                span = { GridItemSpan(maxLineSpan) },
                contentType = "continue_watching"
            ) {
                ShelfItemContent(
                    isCompact = isCompact,
                    isLandscape = isLandscape,
                    navigator = navigator,
                    columnWidth = columnWidth,
                    items = continueWatching,
                    onMore = onMore,
                    onItemClick = onItemClick,
                    onContinue = onContinue,
                    onSelect = onSelect,
                    isEditing = isEditing,
                    onRemove = onRemove
                )
            }
        }
        // A final spacer always closes the last section, so the grid holds at least one item even
        // when items is empty.
        closeSection()
    }
}
