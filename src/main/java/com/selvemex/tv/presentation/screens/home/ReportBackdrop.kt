/*
 * While the card is focused, sends the item's backdrop URL, or its image URL if there is no
 * backdrop, and sends null otherwise.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.runtime.State

import com.selvemex.tv.domain.model.ContentItem

internal fun reportBackdrop(
    onBackdropChanged: (String?) -> Unit,
    item: ContentItem,
    isFocused: State<Boolean>
) {
    onBackdropChanged(if (isFocused.value) item.backdropUrl ?: item.imageUrl else null)
}
