package com.selvemex.tv.presentation.screens.category

import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentType

/**
 * A category card's click: a live item opens [onLive], a series [onSeries] and anything else
 * [onMovie], each with the item's id. The grid hands them on in the route's order: the detail,
 * player and series-page callbacks (CategoryRouteContent's NavigationLambda 8, 9 and 10).
 */
class ContentItemClickAction(
    private val item: ContentItem,
    private val onMovie: Function1<*, *>,
    private val onLive: Function1<*, *>,
    private val onSeries: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = when {
            item.isLive || item.type == ContentType.CHANNEL || item.type == ContentType.LIVE_TV || item.type == ContentType.TV -> onLive
            item.type == ContentType.SERIES -> onSeries
            else -> onMovie
        }
        (target as (String) -> Unit)(item.id)
    }
}

/** Large grid cells (4 a row) have room for the title under the poster. */
val CategoryUiState.showItemDetails: Boolean get() = isLargeGrid
