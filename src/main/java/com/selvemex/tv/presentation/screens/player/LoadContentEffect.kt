/*
 * Passes the content id, season id and autoplay straight to loadContent.
 */
package com.selvemex.tv.presentation.screens.player

internal fun loadContentEffect(viewModel: EpisodicPlayerViewModel, contentId: String, seasonId: String, autoplay: Boolean) { viewModel.loadContent(contentId, seasonId, autoplay) }
