/*
 * Turns a list index into a lazy-list key by passing the item at that index to onItemSelected.
 */
package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.ContentItem

class CarouselItemKey(
    val onItemSelected: (ContentItem) -> Any,
    val items: List<ContentItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val key = items[index]
        return onItemSelected(key)
    }
}
