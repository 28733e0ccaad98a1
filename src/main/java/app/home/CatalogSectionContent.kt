/*
 * Renders a catalog section's full-screen body inside a BoxWithConstraints: when both item lists
 * are empty it shows a centered, focusable empty-state message, otherwise a lazy vertical grid.
 * The class only holds inputs; invoke reads the container's max width, remembers a key handler
 * built from totalDuration and a grid-content lambda, then hands both to LazyVerticalGrid. Focus
 * reaches the grid through the imageModel requester, and the scroll position lives in the
 * caller-owned cardStyle state.
 */
package app.home

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.catalog3.EmptyState
import app.catalog3.PosterCardStyle
import com.selvemex.tv.R

/**
 * Most function-typed parameters are not called here; they are forwarded unchanged to
 * CatalogGridContent.
 */
class CatalogSectionContent(
    val items: List<*>,
    val otherItems: List<*>,
    val ariaLabel: PosterCardStyle,
    val imageModel: FocusRequester,
    val totalDuration: LongArray,
    val displayTitle: Dp,
    val cardStyle: LazyGridState,
    val onItemClick: Function5<*, *, *, *, *, *>,
    val heroBackdrop: Boolean,
    val episodeThumbnail: Function3<*, *, *, *>,
    val shelfPlaylist: Boolean,
    val content: ActiveStateUpdate,
    val heroSubtitle: Function1<*, *>,
    val itemMinHeight: Function4<*, *, *, *, *>,
    val logoResizeType: Function1<*, *>,
    val onItemLongClick: Boolean,
    val adLabelFormat: Function1<*, *>,
    val onAction: Boolean,
    val baseHeight: Function1<*, *>,
    val scrollAnchor: Function2<*, *, *>,
    val onAddToWatchLater: Function1<*, *>,
    val hasVideo: Function3<*, *, *, *>,
    val onMarkLatest: String,
    val onMarkWatched: Function2<*, *, *>,
    val onKeyEvent: FocusRequester,
    val itemCornerRadius: FocusRequester,
    val onScroll: Map<*, *>,
    val onMenuTrigger: MutableState<*>,
) {

    /**
     * Must run inside composition and receives the enclosing BoxWithConstraintsScope so the
     * measured width is available.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The empty state appears only when both lists are empty; one non-empty list is enough to
        // draw the grid. The Box is focusable so it can still hold focus when nothing else is
        // selectable.
        if (items.isEmpty() && otherItems.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize().focusable(),
                contentAlignment = Alignment.Center,
            ) {
                EmptyState(
                    stringResource(R.string.catalog_see_all_empty_title),
                    stringResource(R.string.catalog_see_all_empty_subtitle),
                )
            }
        } else {
            // A remember key below, so a change in available width rebuilds the grid content.
            val availableWidth = scope.maxWidth
            // Keyed on the totalDuration array instance: replacing the array creates a new
            // handler, while changing its elements keeps the old one.
            val keyHandler = remember(totalDuration) { KeyEventHandler(totalDuration, 0) }
            // The grid content is rebuilt only when one of its inputs changes.
            val gridContent = remember(
                onItemClick, availableWidth, items, heroBackdrop, episodeThumbnail, otherItems, shelfPlaylist,
                content, heroSubtitle, itemMinHeight, logoResizeType, onItemLongClick, adLabelFormat, onAction,
                baseHeight, ariaLabel, scrollAnchor, onAddToWatchLater, hasVideo, onMarkLatest, onMarkWatched,
            ) {
                // onKeyEvent, itemCornerRadius, onScroll and onMenuTrigger are passed in but are
                // not remember keys, so a new value for only those reuses the content built
                // earlier.
                CatalogGridContent(
                    items, otherItems, onItemClick, availableWidth, heroBackdrop, shelfPlaylist, onAction,
                    onKeyEvent, itemCornerRadius, episodeThumbnail, content, heroSubtitle, itemMinHeight,
                    logoResizeType, onItemLongClick, adLabelFormat, onScroll, baseHeight, ariaLabel,
                    scrollAnchor, onAddToWatchLater, onMenuTrigger, hasVideo, onMarkLatest, onMarkWatched,
                )
            }
            // Adaptive columns: with 1000dp left after the 72dp horizontal padding, minWidth 180dp
            // and 12dp spacing, (1000+12)/(180+12) gives 5 columns. focusRestorer returns focus to
            // the last focused child when it re-enters, and onPreviewKeyEvent lets keyHandler see
            // keys before the cells do.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(ariaLabel.minWidth),
                modifier = Modifier
                    .fillMaxSize()
                    .focusRequester(imageModel)
                    .focusRestorer(FocusRequester.Default)
                    .onPreviewKeyEvent(keyHandler),
                state = cardStyle,
                contentPadding = PaddingValues(start = 48.dp, top = displayTitle, end = 24.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = gridContent,
            )
        }
    }
}
