/*
 * Callable that moves one catalog row a single place up, then animates the list to the stored
 * index.
 */
package catalog.order

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CatalogMoveAction(
    private val viewModel: CatalogOrderViewModel,
    private val item: CatalogOrderItem,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Offset -1 means up; moveItem ignores a move above the first row.
        viewModel.moveItem(-1, item.key)
        scope.launch { listState.animateScrollToItem(index) }
    }
}
