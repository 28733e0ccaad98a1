/*
 * Moves focus to a row's remembered cell when a pending-focus flag is set, scrolling the cell into
 * view first and clearing the flag after one attempt.
 */
package app.catalog5

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.alsario.tvv3.domain.model.CatalogRow

internal suspend fun drainCellFocus(
    row: CatalogRow?,
    listState: LazyListState,
    focusRequester: FocusRequester,
    hasFocus: MutableState<Boolean>,
    focusedIdx: MutableState<Int>,
) {
    if (!hasFocus.value) return
    val size = row?.items?.size ?: 0
    // A null or empty row returns early and leaves hasFocus set.
    if (size == 0) return
    // For example, focusedIdx 7 in a 5-item row clamps to 4.
    val idx = focusedIdx.value.coerceIn(0, size - 1)
    // Bring the focused item into view before requesting focus.
    if (listState.layoutInfo.visibleItemsInfo.none { it.index == idx }) {
        listState.scroll(MutatePriority.Default) { listState.requestScrollToItem(idx) }
    }
    // Waits two frames so the scrolled-to item can be laid out before focus is requested; a failed
    // request is ignored.
    repeat(2) { withFrameNanos { } }
    try { focusRequester.requestFocus() }
    catch (_: IllegalStateException) { }
    finally { hasFocus.value = false }
}
