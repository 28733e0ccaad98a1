package com.selvemex.tv.presentation.screens.series

import com.selvemex.tv.domain.model.Episode
import kotlin.jvm.internal.Lambda

// Content type of each episode item: the item is looked up, the type is always null.
internal class EpisodesLayoutKeyLambda(
    val items: List<Episode>,
) : Lambda<Any?>(1),
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside items, though the result is discarded.
        items[index]
        return null
    }
}
