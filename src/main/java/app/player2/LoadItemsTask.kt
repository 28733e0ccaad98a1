/*
 * Runs a suspend load on Dispatchers.IO through LocalDataTask, in a mode chosen by which public
 * constructor built it. Kind 0 returns the LocalDataTask result as is; kind 1 stores a non-empty
 * list in the view model, rebuilds uiState entries from it and then calls onItemsUpdated.
 */
package app.player2

import com.alsario.tvv3.data.local.LocalDataTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadItemsTask private constructor(
    val kind: Int,
    val query: String,
    val params: Map<String, String>,
    val viewModel: ItemsViewModel,
) : suspend (CoroutineScope) -> Any? {

    constructor(query: String, params: Map<String, String>, viewModel: ItemsViewModel) :
        this(1, query, params, viewModel)

    constructor(viewModel: ItemsViewModel, query: String, params: Map<String, String>) :
        this(0, query, params, viewModel)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 0) {
            return withContext(Dispatchers.IO, LocalDataTask(viewModel, query, params, null, 15))
        }
        val all = withContext(Dispatchers.IO, LocalDataTask(query, params, null)) as List<*>
        // An empty list leaves items, uiState and listeners untouched, and Unit is still returned.
        if (all.isNotEmpty()) {
            viewModel.items = all
            // After i1.c_2.p arranges the entries, each gets its index as position, so the first
            // entry has position 0.
            viewModel.uiState.update { state ->
                state.copy(
                    entries = i1.c_2.p(all, itemOrdering(viewModel), ItemFunctions(15))
                        .mapIndexed { index, entry -> (entry as ItemEntry).copy(position = index) }
                )
            }
            all.joinToString(transform = ItemFunctions(16))
            onItemsUpdated(viewModel)
        }
        return Unit
    }
}
