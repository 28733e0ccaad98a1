/*
 * Gives the lazy-list content type for an index by passing the item there to CarouselKeyDefault;
 * an out-of-range index throws.
 */
package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.ContentItem

class CarouselItemType(
    val itemFactory: CarouselKeyDefault,
    val items: List<ContentItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val key = items[index]
        // The default content type is always null.
        val categoryKey = itemFactory(key)
        return categoryKey
    }
}
