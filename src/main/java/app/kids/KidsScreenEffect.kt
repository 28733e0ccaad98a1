/*
 * Suspend helpers, run from LaunchedEffect, that move focus to a shared FocusRequester once
 * content exists: kidsLoadEffect after loading ends, kidsGroupEffect when no group is open, and
 * kidsNewsEffect once news items are loaded. Any failure of requestFocus, such as having no
 * attached target, is swallowed by runCatching.
 */
package app.kids

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import news.NewsUiState

// Each effect waits two frames so the focus target is laid out before focus is requested.

internal suspend fun kidsLoadEffect(
    state: KidsUiState,
    focusRequester: FocusRequester
) {
    if (state.isLoading) return

    repeat(2) { withFrameNanos { } }
    runCatching { focusRequester.requestFocus() }
}

internal suspend fun kidsGroupEffect(
    state: KidsUiState,
    focusRequester: FocusRequester
) {
    if (state.isLoading || state.selectedGroup != null) return

    repeat(2) { withFrameNanos { } }
    runCatching { focusRequester.requestFocus() }
}

internal suspend fun kidsNewsEffect(
    state: NewsUiState,
    focusRequester: FocusRequester
) {
    if (state.isLoading) return
    if (state.items.isEmpty()) return

    repeat(2) { withFrameNanos { } }
    runCatching { focusRequester.requestFocus() }
}
