/*
 * The two writes the home item loader (MetaLoadCoroutine) makes once a focused item's details
 * arrive: the TMDB details, or else the catalog meta, are kept in the view model's item cache with
 * the time they came, and published as the detail state of the focused item.
 */
package app.home

import app.media.TmdbDetailsBundle
import com.alsario.tvv3.domain.model.Meta

internal fun updateTrailerIds(viewModel: HomeViewModel2, id: String, details: TmdbDetailsBundle) {
    viewModel.itemCache[id] = details
    viewModel.itemTimestamps[id] = System.currentTimeMillis()
    viewModel.detailStateFlow.value = listOf(details)
}

internal fun updateMeta(viewModel: HomeViewModel2, id: String, meta: Any?) {
    if (meta !is Meta) return
    viewModel.itemCache[id] = meta
    viewModel.itemTimestamps[id] = System.currentTimeMillis()
    viewModel.detailStateFlow.value = listOf(meta)
}
