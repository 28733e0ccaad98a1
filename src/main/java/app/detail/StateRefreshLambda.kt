/*
 * What the detail hero does when one of its buttons takes focus: unless a sheet is open (the
 * sheet kind state holds something other than the hero), the list scrolls back to its top so the
 * whole hero shows.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateRefreshLambda(
    val listState: LazyListState,
    val scope: CoroutineScope,
    val openedState: b1.d1_2<*>,
    val kindState: b1.d1_2<*>,
    val idState: b1.d1_2<*>,
    val tmdbIdState: b1.d1_2<*>,
    val previewIdState: b1.d1_2<*>,
    val collectionIdState: b1.d1_2<*>,
    val extraState: b1.d1_2<*>,
) : () -> Unit {
    override fun invoke() {
        val kind = kindState.value
        if ((kind == null || kind == EpisodeType.HERO) && listState.firstVisibleItemIndex != 0) {
            scope.launch { listState.animateScrollToItem(0) }
        }
    }
}
