/*
 * The page source of a virtual catalog row: AlsaRioCatalogs.fetchCatalogPage calls it with a
 * backend page number (1-based) and limit and filters the items it returns. Series come through the
 * repository's series listing (flattened to content items), live TV from the channel list, and
 * everything else from the movie list; the "domestic_" catalogs ask for domestic titles only.
 */
package app.content

import app.account.AlsaRioCatalogRepository
import app.account.ApiService
import com.alsario.tvv3.alsario.AlsaRioContentItemDto
import com.alsario.tvv3.domain.model.ContentType
import retrofit2.Response

class ItemContent(
    private val repository: AlsaRioCatalogRepository,
    private val api: ApiService,
    private val catalogId: String,
    private val contentType: ContentType,
    val extra: Map<String, String>,
) : suspend (Int, Int) -> Response<List<AlsaRioContentItemDto>> {

    override suspend fun invoke(page: Int, limit: Int): Response<List<AlsaRioContentItemDto>> {
        val domestic = if (catalogId.startsWith("domestic_")) true else null
        return when (contentType) {
            ContentType.SERIES -> repository.fetchSeriesItems(page, limit, domestic)
            ContentType.TV, ContentType.CHANNEL -> api.getTvChannels(page = page, limit = limit)
            else -> api.getMovies(page, limit, domestic)
        }
    }
}
