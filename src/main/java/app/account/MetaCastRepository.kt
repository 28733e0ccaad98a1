package app.account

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
    private suspend fun enrichMetaWithCast(type: String, meta: Meta): Meta {
        if (meta.castMembers.isNotEmpty()) return meta
        val castResponse = runCatching { api.getCastInfo(type) }.getOrNull()
        if (castResponse == null || !castResponse.isSuccessful) return meta
        val members = castResponse.body()?.cast.orEmpty().mapNotNull { item ->
            val name = item.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            MetaCastMember(
                name = name,
                character = item.character ?: item.characterName,
                profileUrl = item.imageUrl ?: item.profileImageUrl,
            )
        }
        if (members.isEmpty()) return meta
        return meta.copy(
            castNames = members.map { it.name },
            castMembers = members,
        )
    }

    /**
     * Meta stream for [type] and [primaryId]; [addonId] is not read.
     */
    fun observeItem(addonId: String?, type: String, primaryId: String): Flow<Resources<Meta?>> =
        flow {
            val currentPurchases = sessionRefreshService.getStoredPurchases().toSet()
            val cachedMeta = api.getCachedMetaDetails(type, primaryId)
            if (cachedMeta != null && cachedMeta.has) {
                val localizedSeries = xuiCatalogService.localizeSeriesMeta(cachedMeta)
                emit(Resources.Success(markLocked(enrichMetaWithCast(type, localizedSeries), currentPurchases)))
            } else {
                emit(Resources.Loading())
            }
            when (val resolvedIds = resolveCatalogIds(type, primaryId)) {
                null -> emit(Resources.Success(disabledMeta(type, primaryId)))
                else -> {
                    when (val meta = api.getMetaDetails(resolvedIds.apiId, "Primary", resolvedIds.apiType, resolvedIds.resourceId)) {
                        is Resources.Error ->
                            if (cachedMeta == null || !cachedMeta.has) {
                                meta.message?.let { emit(Resources.Error(message = it)) }
                            }
                        is Resources.Loading ->
                            if (cachedMeta == null || !cachedMeta.has) emit(Resources.Loading())
                        is Resources.Success -> {
                            val localizedSource = meta.data?.let { xuiCatalogService.localizeSeriesMeta(it) }
                            emit(Resources.Success(markLocked(enrichMetaWithCast(type, localizedSource ?: meta.data), currentPurchases)))
                        }
                        null -> Unit
                    }
                }
            }
        }

    /** Shorthand for [observeItem] with the `alsario://api` addon id. */
    fun observeApiItem(type: String, id: String): Flow<Resources<Meta?>> =
        observeItem("alsario://api", type, id)
}
