/*
 * Forwards to loadContentDetails, which returns at once after launching its coroutine.
 */
package com.selvemex.tv.presentation.screens.detail

suspend fun loadDetailsEffect(model: DetailViewModel, contentId: String) {
    model.loadContentDetails(contentId)
}
