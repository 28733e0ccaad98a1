/*
 * Moves focus once a screen has had time to draw: each suspend function waits two frames with
 * withFrameNanos, then requests focus on one of two FocusRequesters inside runCatching, so a
 * failing request ends quietly.
 */
package app.layout

import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.catalog.ui2.SectionRailsUiState
import app.download.NavGraphActionDispatcher

/** Waits two frames, then focuses [primaryFocus] if [expandedState] is true, else [fallbackFocus]. */
suspend fun runRefreshOnce(expandedState: State<Boolean>, primaryFocus: FocusRequester, fallbackFocus: FocusRequester) {
    repeat(2) { withFrameNanos(NavGraphActionDispatcher(26)) }
    runCatching {
        if (expandedState.value) primaryFocus.requestFocus() else fallbackFocus.requestFocus()
    }
}

/** Unless the rails are loading, failed or idle, waits two frames and focuses [primaryFocus] when hero items exist, else [fallbackFocus]. */
suspend fun runRefreshLoop(state: State<SectionRailsUiState>, primaryFocus: FocusRequester, fallbackFocus: FocusRequester) {
    // Returns at once, with no wait and no focus change, if any flag is set; heroItems is read
    // only after the wait.
    if (state.value.isLoading || state.value.failed || state.value.isIdle) return
    repeat(2) { withFrameNanos(NavGraphActionDispatcher(26)) }
    val target = if (state.value.heroItems.isNotEmpty()) primaryFocus else fallbackFocus
    runCatching { target.requestFocus() }
}
