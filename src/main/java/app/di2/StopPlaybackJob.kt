/*
 * Two overloads of one suspend step that moves focus back to a stored FocusRequester and then
 * clears openState. Each does nothing unless it is enabled and openState is true. The first also
 * needs source to be Open, and the second needs pausedState to be true. After those checks, every
 * path ends with openState set to false, so the step acts once for each time openState is raised.
 */
package app.di2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.download.NavGraphActionDispatcher
import kotlinx.coroutines.CoroutineScope
import ui.style.ConnectionState
import ui.style.NetworkStateSource

public suspend fun CoroutineScope.stopPlaybackJob(
    enabled: Boolean,
    source: NetworkStateSource,
    key: String?,
    sessions: Map<String, FocusRequester>,
    openState: MutableState<Boolean>,
) {
    if (!enabled) {
        return
    }
    if (!openState.value || source.state() != ConnectionState.Open) {
        return
    }
    // A missing key or an unknown session still clears openState, so a failed lookup does not
    // leave it stuck at true.
    if (key == null) {
        openState.value = false
        return
    }
    val session = sessions[key]
    if (session == null) {
        openState.value = false
        return
    }
    // Wait two frames so the target is laid out before it is focused
    repeat(2) {
        withFrameNanos(NavGraphActionDispatcher(26))
    }
    // Any exception from requestFocus is discarded, and openState is cleared anyway.
    runCatching { session.requestFocus() }
    openState.value = false
}

public suspend fun CoroutineScope.stopPlaybackJob(
    enabled: Boolean,
    key: String?,
    sessions: Map<String, FocusRequester>,
    openState: MutableState<Boolean>,
    pausedState: MutableState<Boolean>,
) {
    if (!enabled) {
        return
    }
    // Here pausedState takes the place of the source's Open state as the second gate.
    if (!openState.value || !pausedState.value) {
        return
    }
    if (key == null) {
        openState.value = false
        return
    }
    val session = sessions[key]
    if (session == null) {
        openState.value = false
        return
    }
    // Wait two frames so the target is laid out before it is focused
    repeat(2) {
        withFrameNanos(NavGraphActionDispatcher(26))
    }
    runCatching { session.requestFocus() }
    openState.value = false
}
