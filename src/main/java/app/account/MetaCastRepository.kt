/*
 * Builds a flow of meta detail states for one item. It emits cached details first, then details
 * fetched from the network. Each successful result is localized through XtreamClient, given cast
 * members when it has none, and passed to markLocked with the purchase set. Network errors are
 * reported only when no usable cache was emitted, so shown cached data is not replaced by an
 * error.
 */
package app.account

import app.error.ApiError
import app.error.CatalogEventNone
import app.error.CatalogState
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaCastMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Meta details, enriched with cast members from the cast API when missing.
 */
class MetaCastRepository(
    private val api: ApiService,
    private val sessionRefreshService: AccountRepository,
    private val xuiCatalogService: XtreamClient,
) {
    /**
     * Returns meta unchanged if it already has cast members, if the cast call throws or is
     * unsuccessful, or if no item has a usable name.
     */
    private suspend fun enrichMetaWithCast(contentId: String, meta: Meta): Meta {
        if (meta.castMembers.isNotEmpty()) return meta
        val castResponse = runCatching { api.getCastInfo(contentId) }.getOrNull()
        if (castResponse == null || !castResponse.isSuccessful) return meta
        // An item with a null or blank name is dropped. For example, two items where one name is
        // blank give one member. The character and image fall back to the alternate fields.
        val members = castResponse.body()?.cast.orEmpty().mapNotNull { item ->
            val name = item.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            MetaCastMember(
                name = name,
                character = item.character ?: item.characterName,
                imageUrl = item.imageUrl ?: item.profileImageUrl,
            )
        }
        if (members.isEmpty()) return meta
        return meta.copy(
            cast = members.map { it.name },
            castMembers = members,
        )
    }

    /**
     * Meta stream for [type] and [primaryId]; [addonId] is not read.
     */
    fun observeItem(addonId: String?, type: String, primaryId: String): Flow<CatalogState<Meta?>> =
        flow {
            // Purchases are read once per collection, so both emissions use the same set. A
            // purchase made later only shows after the flow is collected again.
            val currentPurchases = sessionRefreshService.getStoredPurchases().toSet()
            val cachedMeta = api.getCachedMetaDetails(type, primaryId)
            // A cached entry counts only when has is true. Otherwise CatalogEventNone is emitted
            // first.
            if (cachedMeta != null && cachedMeta.has) {
                val localizedSeries = xuiCatalogService.localizeSeriesMeta(cachedMeta)
                emit(CatalogSuccess(markLocked(enrichMetaWithCast(primaryId, localizedSeries), currentPurchases)))
            } else {
                emit(CatalogEventNone)
            }
            // When resolveCatalogIds returns null, no network call is made and the disabledMeta
            // result is emitted instead.
            when (val resolvedIds = resolveCatalogIds(type, primaryId)) {
                null -> emit(CatalogSuccess(disabledMeta(type, primaryId)))
                else -> {
                    when (val meta = api.getMetaDetails(resolvedIds.apiId, "Primary", resolvedIds.apiType, resolvedIds.resourceId)) {
                        is ApiError ->
                            if (cachedMeta == null || !cachedMeta.has) {
                                meta.message?.let { emit(ApiError(message = it)) }
                            }
                        CatalogEventNone ->
                            if (cachedMeta == null || !cachedMeta.has) emit(CatalogEventNone)
                        is CatalogSuccess<*> -> {
                            // If data is null, localizedSource is null and the cast on meta.data
                            // is applied to null.
                            val localizedSource = meta.data?.let { xuiCatalogService.localizeSeriesMeta(it as Meta) }
                            emit(CatalogSuccess(markLocked(enrichMetaWithCast(primaryId, localizedSource ?: meta.data as Meta), currentPurchases)))
                        }
                        // A null response emits nothing further.
                        null -> Unit
                    }
                }
            }
        }

    /** Shorthand for [observeItem] with the `alsario://api` addon id. */
    fun observeApiItem(type: String, id: String): Flow<CatalogState<Meta?>> =
        observeItem("alsario://api", type, id)
}
