/*
 * Returns null for every content item, whatever its fields.
 */
package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.ContentItem

object CarouselKeyDefault : (ContentItem) -> Any? {
    override fun invoke(item: ContentItem): Any? = null
}
