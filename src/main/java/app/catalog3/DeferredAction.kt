/*
 * Deferred click action as a no-argument function whose body is chosen by kind. Kind 0 moves a
 * counter to the target index, calls an index callback only on change, then always reports the
 * collection and folder. Kind 1 calls moveItem with 1 and the item key on the view model, then
 * launches CatalogCoroutine in the given scope.
 */
package app.catalog3

import catalog.order.CatalogOrderItem
import catalog.order.CatalogOrderViewModel
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.detail.CatalogCoroutine

/**
 * The fields are untyped so that both constructors share them, and invoke casts each one back by
 * kind. Each field must therefore hold what the constructor for its kind put there.
 */
class DeferredAction private constructor(
    private val kind: Int, // 0 = select a folder, 1 = move an item and launch a task
    private val targetIndex: Int,
    private val target: Any,
    private val folder: Any,
    private val stateOrScope: Any,
    private val stateOrSession: Any,
    private val pending: Any,
) : () -> Unit {

    /**
     * Kind 0: both callbacks are read from their state holders when invoke runs, not when the
     * action is built.
     */
    constructor(
        index: Int,
        collection: Collection,
        folder: CollectionFolder,
        counter: b1.j1_2,
        onIndexChange: b1.d1_2<*>,
        onFolderSelected: b1.d1_2<*>,
    ) : this(
        kind = 0,
        targetIndex = index,
        target = collection,
        folder = folder,
        stateOrScope = counter,
        stateOrSession = onIndexChange,
        pending = onFolderSelected,
    )

    constructor(
        viewModel: CatalogOrderViewModel,
        item: CatalogOrderItem,
        scope: CoroutineScope,
        state: c0.x,
        index: Int,
        pendingState: b1.f3_2<*>,
    ) : this(
        kind = 1,
        targetIndex = index,
        target = viewModel,
        folder = item,
        stateOrScope = scope,
        stateOrSession = state,
        pending = pendingState,
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                val counter = stateOrScope as b1.j1_2
                // Repeating the action on the same index skips the index callback, but the folder
                // callback below still runs every time.
                if (counter.e() != targetIndex) {
                    counter.g(targetIndex)
                    @Suppress("UNCHECKED_CAST")
                    ((stateOrSession as b1.d1_2<*>).value as (Int) -> Unit).invoke(targetIndex)
                }
                @Suppress("UNCHECKED_CAST")
                val p = (pending as b1.d1_2<*>).value as (Collection, CollectionFolder) -> Unit
                p(target as Collection, folder as CollectionFolder)
            }
            else -> {
                val viewModel = target as CatalogOrderViewModel
                // moveItem is called first, and the coroutine is launched only after it returns.
                viewModel.moveItem(1, (folder as CatalogOrderItem).key)
                val scope = stateOrScope as CoroutineScope
                val state = stateOrSession as c0.x
                val pendingState = pending as b1.f3_2<*>
                scope.launch(block = CatalogCoroutine(state, targetIndex, pendingState, null, 8))
            }
        }
    }
}
