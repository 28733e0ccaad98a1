package app.home

import app.detail.ScopeRunner
import app.error.CatalogState
import kotlinx.coroutines.flow.first

// Waits for the first result of the item lookup that the predicate accepts.
internal suspend fun ItemFetchCoroutine(
    kind: Int,
    fromCache: Boolean,
    viewModel: HomeViewModel,
    type: String,
    id: String
): CatalogState<*> {
    // Both kind branches make the same repository calls, so the four paths differ only in the
    // predicate arguments.
    return if (kind == 0) {
        if (fromCache) {
            viewModel.metaRepository.observeApiItem(type, id)
                .first(ScopeRunner(2, 4, null))
        } else {
            viewModel.metaRepository.observeItem("alsario://api", type, id)
                .first(ScopeRunner(2, 5, null))
        }
    } else if (fromCache) {
        viewModel.metaRepository.observeApiItem(type, id)
            .first(ScopeRunner(2, 6, null))
    } else {
        viewModel.metaRepository.observeItem("alsario://api", type, id)
            .first(ScopeRunner(2, 7, null))
    }
}
