/*
 * Consumes a pending focus request: the index held in state gets up to three requestFocus tries,
 * each after a frame, and is copied to scrollState only if one completes without throwing.
 */
package app.catalog3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class RetryLoadSuspend(
    private val items: List<FocusRequester>,
    private val state: MutableState<Int?>,
    private val scrollState: MutableIntState,
    private val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val index = state.value
        // An index that is out of range, such as 5 with five items, returns without clearing
        // state.
        if (index == null || index < 0 || index >= items.size) return
        var success = false
        // Up to three focus attempts, each one after the next frame
        for (attempt in 0 until 3) {
            withFrameNanos { }
            val result = runCatching { items[index].requestFocus() }
            if (result.isSuccess) {
                success = true
                break
            }
        }
        if (success) {
            scrollState.intValue = index
        }
        // Cleared even when every try failed, so the request is not retried.
        state.value = null
    }
}
