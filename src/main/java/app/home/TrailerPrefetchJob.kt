/*
 * Picks the primary requester when its prefetch is wanted, otherwise the fallback, waits two
 * frames, then requests focus and ignores any IllegalStateException.
 */
package app.home

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

private suspend fun prefetchTrailers(
    showTrailers: Boolean,
    heroAutoplay: Boolean,
    shouldPrefetchPrimary: Boolean,
    primary: FocusRequester,
    shouldPrefetchFallback: Boolean,
    fallback: FocusRequester,
) {
    // With hero autoplay on and no primary prefetch, the function returns here, so the fallback is
    // never tried in that case.
    if (!showTrailers || heroAutoplay && !shouldPrefetchPrimary) {
        return
    }

    val target: FocusRequester? = when {
        shouldPrefetchPrimary -> primary
        shouldPrefetchFallback -> fallback
        else -> null
    }
    if (target == null) {
        return
    }

    // Wait two frames before requesting focus.
    repeat(2) {
        withFrameNanos { }
    }

    try {
        target.requestFocus()
    } catch (e: IllegalStateException) {
    }
}
