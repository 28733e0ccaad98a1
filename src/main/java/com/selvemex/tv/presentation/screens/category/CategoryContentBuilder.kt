/*
 * Builds the items of a lazy grid or list as a function object that is invoked with the list's
 * scope. Each public constructor fixes a kind tag. The first sets kind 0 and stores category items
 * with a CategoryViewModel and the UI state. The second sets kind 1 and stores episodes with a
 * focus requester, a season and the series state. The private constructor keeps every argument in
 * loosely typed fields, and invoke casts them back by kind, so the caller must pass a
 * LazyGridScope for kind 0 and a LazyListScope for kind 1.
 */
package com.selvemex.tv.presentation.screens.category

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.presentation.screens.category.components.ContentItemCard
import com.selvemex.tv.presentation.screens.series.SeriesDetailState
import com.selvemex.tv.presentation.screens.series.SeriesEpisodeItem

import lambdas.ViewModelAction

/**
 * Content of the category LazyVerticalGrid (kind 0) or of the series
 * episodes LazyColumn (kind 1).
 */
class CategoryContentBuilder private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val onClick: Function1<*, *>,
    private val secondaryAction: Any,
    private val primaryAction: Function<*>,
    private val subject: Any,
    private val state: Any,
) : Function1<Any, Unit> {

    /**
     * Kind 0 places the view model in subject and the UI state in state, and keeps secondaryAction
     * as a function that invoke casts back.
     */
    constructor(
        items: List<ContentItem>,
        onClick: Function1<*, *>,
        secondaryAction: Function1<*, *>,
        primaryAction: Function1<*, *>,
        viewModel: CategoryViewModel,
        uiState: State<CategoryUiState>,
    ) : this(0, items, onClick, secondaryAction, primaryAction, viewModel, uiState)

    /**
     * Kind 1 puts the focus requester in the secondaryAction slot, which is why that field is
     * typed Any and not as a function.
     */
    constructor(
        episodes: List<*>,
        focusRequester: FocusRequester,
        primaryAction: () -> Unit,
        season: Season,
        seriesState: SeriesDetailState,
        onClick: Function1<*, *>,
    ) : this(1, episodes, onClick, focusRequester, primaryAction, season, seriesState)

    /**
     * Any kind other than 0 takes the episode branch, so only kind 0 builds grid cards.
     */
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val contentItems = items as List<ContentItem>
                val viewModel = subject as CategoryViewModel
                val uiState = state as State<CategoryUiState>
                val onSecondary = secondaryAction as Function1<*, *>
                val onPrimary = primaryAction as Function1<*, *>
                (scope as LazyGridScope).items(contentItems, key = { it.id }) { item ->
                    ContentItemCard(
                        item,
                        uiState.value.showItemDetails,
                        remember(item, onClick, onSecondary, onPrimary) {
                            // The click action is remembered per item and per callback, so the
                            // same object is reused across recompositions until one of those
                            // inputs changes.
                            ContentItemClickAction(item, onClick, onSecondary, onPrimary)
                        },
                        remember(viewModel) { ViewModelAction(viewModel, 1) },
                        null
                    )
                }
                // Trailing item shown while the next page is loading
                if (uiState.value.isLoadingMore) {
                    // The loading item spans the full row width, so it sits below the cards
                    // instead of filling one cell. It is added only if isLoadingMore is true when
                    // this builder runs.
                    scope.item(span = { GridItemSpan(maxLineSpan) }) { CategoryGridItemContent() }
                }
            }

            else -> {
                // Here the shared slots hold other types: secondaryAction holds the focus
                // requester, subject holds the season and state holds the series state.
                val focusRequester = secondaryAction as FocusRequester
                val onPrimary = primaryAction as () -> Unit
                val season = subject as Season
                val seriesState = state as SeriesDetailState
                (scope as LazyListScope).itemsIndexed(items) { index, episode ->
                    SeriesEpisodeItem(index, episode, focusRequester, onPrimary, season, seriesState, onClick)
                }
            }
        }
    }
}
