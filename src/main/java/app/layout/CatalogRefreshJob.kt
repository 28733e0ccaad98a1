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
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
    if (state.value.isLoading || state.value.failed || state.value.isEmpty()) return
    repeat(2) { withFrameNanos(NavGraphActionDispatcher(26)) }
    val target = if (state.value.heroItems.isNotEmpty()) primaryFocus else fallbackFocus
    runCatching { target.requestFocus() }
}

/**
 * The suspend block a resumed screen launches (PermissionResumeObserver): kind 0 runs
 * [runRefreshOnce] with the expanded state and the two focus requesters.
 */
@Suppress("UNCHECKED_CAST")
class CatalogRefreshJob(
    @JvmField val primaryFocus: u1.x,
    @JvmField val fallbackFocus: u1.x,
    @JvmField val expandedState: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runRefreshOnce(expandedState as State<Boolean>, primaryFocus.requester, fallbackFocus.requester)
    }
}
