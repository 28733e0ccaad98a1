/*
 * Runs a subtitle request on the IO dispatcher and returns the response body as text. It returns
 * null for a non-success HTTP status.
 */
package com.selvemex.tv.presentation.screens.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RequestBuilder
import timber.log.Timber

internal suspend fun fetchSubtitleOverlay(viewModel: EpisodicPlayerViewModel, subtitleTrack: RequestBuilder): String? = withContext(Dispatchers.IO) {
    val response = viewModel.okHttpClient.newCall(subtitleTrack.build()).execute()
    // The use block closes the response on every path. A successful response with no body also
    // yields null.
    response.use {
        if (it.isSuccessful) {
            response.body?.string()
        } else {
            Timber.w("EpisodicPlayerViewModel: Failed to fetch subtitle overlay: HTTP ${response.code}")
            null
        }
    }
}
