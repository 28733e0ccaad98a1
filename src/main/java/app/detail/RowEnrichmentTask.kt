/*
 * Enriches the home catalog rows with TMDB data (kind 15: the rows, the TMDB settings, the home view
 * model). With TMDB and catalog-card enrichment on, each item whose TMDB id resolves gets the TMDB
 * poster, backdrop and overview where its own is missing (in the settings' language); an item that
 * fails to resolve or load stays as it is. With either switch off the rows come back unchanged.
 */
package app.detail

import app.home.HomeViewModel2
import app.media.TmdbImageUrls
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.TmdbSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RowEnrichmentTask(
    private val kind: Int,
    private val rows: List<CatalogRow>,
    private val settings: TmdbSettings,
    private val viewModel: HomeViewModel2,
    completion: Continuation<*>?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> List<CatalogRow> {

    override suspend fun invoke(scope: CoroutineScope): List<CatalogRow> {
        if (!settings.enabled || !settings.enrichCatalogCards) return rows
        return rows.map { row -> row.copy(items = row.items.map { enrich(it) }) }
    }

    private suspend fun enrich(item: MetaPreview): MetaPreview {
        val details = runCatching {
            val tmdbId = viewModel.tmdbService.resolveTmdbId(item.id, item.apiType) ?: return item
            viewModel.tmdbMetadataService.fetchArtwork(tmdbId, item.type, settings.language)?.details
        }.getOrNull() ?: return item
        return item.copy(
            poster = item.poster ?: TmdbImageUrls.imageUrl(details.posterPath, "w500"),
            background = item.background ?: TmdbImageUrls.imageUrl(details.backdropPath, "original"),
            description = item.description ?: details.overview,
        )
    }
}
