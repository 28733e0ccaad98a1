/*
 * Suspends on the caller's coroutine and does nothing unless autoSelect is true. Both paths wait
 * 120 ms before requesting focus, and runCatching discards any exception requestFocus throws.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Scrolls to the target track and focuses the list; without tracks, focuses one of the other targets.
internal suspend fun delayedSelectCoroutine(
    autoSelect: Boolean,
    tracks: List<TrackInfo>,
    trackSelector: LazyListState,
    preferPrimary: Boolean,
    primaryAction: FocusRequester,
    preferSecondary: Boolean,
    secondaryAction: FocusRequester,
    fallbackAction: FocusRequester,
    targetId: Int,
    finalAction: FocusRequester,
) {
    if (!autoSelect) return
    if (tracks.isEmpty()) {
        delay(120L)
        val action = when {
            // When both flags are true, preferPrimary wins.
            preferPrimary -> primaryAction
            preferSecondary -> secondaryAction
            else -> fallbackAction
        }
        runCatching { action.requestFocus() }
        return
    }
    // indexOfFirst returns -1 when no track matches, which falls back to 0; for ids [5, 9],
    // targetId 9 scrolls to index 1.
    val targetIndex = tracks.indexOfFirst { it.id == targetId }.takeIf { it >= 0 } ?: 0
    trackSelector.scrollToItem(targetIndex)
    delay(120L)
    runCatching { finalAction.requestFocus() }
}
