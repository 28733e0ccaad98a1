/*
 * The pieces MetaCastRepository.observeItem reads a title's details with. resolveCatalogIds maps a
 * content type and id to the backend's ids (numeric content ids only, a TMDB preview's "tmdb:<id>"
 * naming the catalog title of that id, as the library's favorites and the TMDB lookups take a
 * title's id for its TMDB id; ids of other sources such as IMDb ids give null and a disabled
 * placeholder). getMetaDetails loads the details (the series
 * endpoint for series and TV, falling back to the generic details endpoint) as a catalog event and
 * keeps a successful result for five minutes, which getCachedMetaDetails serves at once the next
 * time the title opens. markLocked clears the premium lock of a title the user has bought.
 */
package app.account

import app.error.ApiError
import app.error.CatalogState
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import java.util.concurrent.ConcurrentHashMap

/** The backend's ids of one title: content id, API type and the resource asked for. */
data class CatalogIds(val apiId: String, val apiType: String, val resourceId: String)

private val metaDetailsCache = ConcurrentHashMap<String, CachedValue<Meta>>()

private fun metaCacheKey(apiType: String, apiId: String) = "$apiType:$apiId"

fun resolveCatalogIds(type: String, primaryId: String): CatalogIds? {
    val apiId = primaryId.trim().removePrefix("alsario:").removePrefix("tmdb:")
    if (apiId.toLongOrNull() == null) return null
    return CatalogIds(apiId, ContentType.fromString(type).toApiString(type), "meta")
}

/** A title no backend id stands for: only its id and type, no details. */
fun disabledMeta(type: String, primaryId: String): Meta =
    Meta(id = primaryId, type = ContentType.fromString(type), name = primaryId)

/** Whether the details carry the title's own data rather than only its id. */
val Meta.has: Boolean
    get() = name.isNotBlank() && name != id

fun markLocked(meta: Meta, purchases: Set<String>): Meta {
    val bought = meta.purchased || meta.id in purchases
    return if (bought) meta.copy(premiumLocked = false, purchased = true) else meta
}

suspend fun ApiService.getCachedMetaDetails(type: String, id: String): Meta? {
    val ids = resolveCatalogIds(type, id) ?: return null
    val cached = metaDetailsCache[metaCacheKey(ids.apiType, ids.apiId)] ?: return null
    return cached.value.takeIf { cached.isFresh(System.currentTimeMillis()) }
}

suspend fun ApiService.getMetaDetails(apiId: String, source: String, apiType: String, resourceId: String): CatalogState<Meta?> {
    return try {
        val meta: Meta? = if (apiType == "series" || apiType == "tv") {
            val series = getSeriesByContent(apiId)
            if (series.isSuccessful) {
                series.body()?.let { AlsaRioMapper.seriesSummaryToMeta(it) }
            } else {
                val details = getContentDetails(apiId)
                if (!details.isSuccessful) return ApiError(details.code(), "$source details failed: HTTP ${details.code()}")
                details.body()?.let { AlsaRioMapper.toMeta(it) }
            }
        } else {
            val details = getContentDetails(apiId)
            if (!details.isSuccessful) return ApiError(details.code(), "$source details failed: HTTP ${details.code()}")
            details.body()?.let { AlsaRioMapper.toMeta(it) }
        }
        if (meta == null) return ApiError(null, "$source details empty")
        metaDetailsCache[metaCacheKey(apiType, apiId)] = CachedValue(meta, System.currentTimeMillis())
        CatalogSuccess(meta)
    } catch (e: Exception) {
        ApiError(null, e.message ?: "$source details error")
    }
}
