/*
 * Does nothing unless retrying is true. Otherwise each withFrameNanos call suspends until the next
 * frame, so focus is requested two frames later.
 */
package app.vpn2

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Waits two frames, then requests focus; a failed request is ignored
suspend fun CoroutineScope.RetryingRefresher(retrying: Boolean, refresher: FocusRequester) {
    if (!retrying) return
    for (attempt in 0 until 2) {
        withFrameNanos { }
    }
    runCatching { refresher.requestFocus() }
}
