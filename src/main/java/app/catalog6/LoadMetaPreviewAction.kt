/*
 * Loads artwork for one preview after a short delay and merges it into the view model's preview
 * state. TMDB artwork is tried first, unless TMDB is disabled or the modern layout hides it; a
 * failure in id resolution or fetching becomes null. Without TMDB artwork, the add-on's meta is
 * merged if that is allowed; otherwise the action stops early. shownId is cleared whenever it
 * still points at this preview.
 */
package app.catalog6

import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import result.CatalogResult

internal class LoadMetaPreviewAction(
    private val viewModel: CatalogViewModel,
    private val preview: MetaPreview,
) {

    suspend fun run() {
            // Short delay before the preview is loaded.
            delay(350)
            val tmdb = viewModel.tmdbSettingsRepository.settings.first()
            val modernHidesArtworkMeta =
                viewModel.uiState.value.homeLayout == HomeLayout.MODERN && !tmdb.modernHomeEnabled
            val allowAddonArtwork = viewModel.settings.addonArtworkEnabled.first()
            val remote = if (!tmdb.enabled || modernHidesArtworkMeta) {
                null
            } else {
                runCatching { viewModel.tmdbIdResolver.resolve(preview.id, preview.apiType) }
                    .getOrNull()
                    ?.let { tmdbId ->
                        runCatching {
                            viewModel.tmdbImageUrls.fetchArtwork(
                                tmdbId = tmdbId,
                                type = preview.type,
                                language = tmdb.language,
                            )
                        }.getOrNull()
                    }
            }
            // Nothing can be merged here, so the id is not added to requestedIds and
            // onLoadFinished is not called.
            if (remote == null && !allowAddonArtwork) {
                if (viewModel.shownId.value == preview.id) {
                    viewModel.shownId.value = null
                }
                return
            }

            viewModel.requestedIds.add(preview.id)
            if (remote != null) {
                viewModel.mergePreview(preview.id) { it.withTmdb(remote, tmdb) }
            }

            // Without TMDB artwork, fall back to the add-on's own meta when that is allowed.
            if (remote == null && allowAddonArtwork) {
                // Waits for the first non-Loading result; any result other than Success leaves the
                // preview unchanged.
                when (val meta = viewModel.catalog.meta(preview.apiType, preview.id)
                    .first { it !is CatalogResult.Loading }) {
                    is CatalogResult.Success -> viewModel.mergePreview(preview.id) { it.withMeta(meta.data) }
                    else -> Unit
                }
            }

            if (viewModel.shownId.value == preview.id) {
                viewModel.shownId.value = null
            }
            viewModel.onLoadFinished()
        }
}
