package com.selvemex.tv.presentation.screens.series

import com.selvemex.tv.domain.model.Season
import kotlin.jvm.internal.Lambda

// Content type of each season item: the item is looked up, the type is always null.
internal class SeasonRailKeyLambda(
    val items: List<Season>,
) : Lambda<Any?>(1),
    (Int) -> Any? {
    /**
     * The lookup still throws for an index outside items, even though its result is discarded.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
