/*
 * Focuses the item at startIndex with up to three requestFocus tries, each after a frame, and
 * records the index in scrollState on success. An invalid index resets scrollState to -1 instead.
 */
package app.catalog3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class RetryIndexSuspend(
    private val startIndex: Int,
    private val items: List<*>,
    private val scrollState: MutableIntState,
    private val itemList: List<FocusRequester>,
    private val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (startIndex < 0 || startIndex >= items.size) {
            scrollState.intValue = -1
            return
        }
        // Skips the tries when this index is already recorded, for example startIndex 2 with
        // scrollState 2.
        if (scrollState.intValue == startIndex) return
        var success = false
        // Up to three focus attempts, each one after the next frame
        for (attempt in 0 until 3) {
            withFrameNanos { }
            val result = runCatching { itemList[startIndex].requestFocus() }
            if (result.isSuccess) {
                success = true
                break
            }
        }
        // If all three tries fail, scrollState keeps its old value.
        if (success) {
            scrollState.intValue = startIndex
        }
    }
}
