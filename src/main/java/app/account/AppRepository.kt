/*
 * Fetches the home layout, languages, themes, news and text bundles through ApiService, maps the
 * DTOs into UI models, and keeps them in timestamped in-memory caches that one Mutex guards. Each
 * cached getter first returns a value that passes isFresh, checking it under the lock. Otherwise
 * it calls the API outside the lock and stores the result under the lock again. When a call fails
 * it falls back to the last stored value or to an empty result, except news, which throws. Home
 * loads are keyed by the active profile id and the path, so concurrent callers await the same
 * Deferred on an IO scope. markNewsRead rewrites the news and home caches so the read flag shows
 * without a refetch.
 */
package app.account

import app.profile.ProfileManager
import com.alsario.tvv3.alsario.AlsaRioHeroBannerItemDto
import com.alsario.tvv3.alsario.AlsaRioSetProfileThemeRequestDto
import com.alsario.tvv3.alsario.AlsaRioTierEntitlementsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException

class AppRepository(
    private val api: ApiService,
    private val profileManager: ProfileManager
) {
    /**
     * The SupervisorJob keeps one failed home load from cancelling the scope or any other load
     * running in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * This single lock guards every cache field and inFlightCatalog. No network call runs while it
     * is held.
     */
    private val mutex = Mutex()
    /**
     * Only one home layout is kept. Changing either the profile id or the path replaces it.
     */
    private var homeCache: Pair<Pair<Int?, String>, CachedValue<HomeLayoutUi>>? = null
    private var languagesCache: CachedValue<List<AppLanguageUi>>? = null
    private var themesCache: CachedValue<List<RemoteAppThemeUi>>? = null
    /**
     * Holds news for a single path only. Fetching another path overwrites it.
     */
    private var newsCache: Pair<String, CachedValue<List<NewsItemUi>>>? = null
    /**
     * Keyed by language code, with no limit on the number of entries.
     */
    private val textCache = mutableMapOf<String, CachedValue<Map<String, String>>>()
    // One running home load per profile and path, shared by concurrent callers.
    private val inFlightCatalog = mutableMapOf<Pair<Int?, String>, Deferred<HomeLayoutUi>>()

    /**
     * Exceptions and non-2xx responses both lead to the fallback. The cached layout is used only
     * if its key matches, otherwise an empty layout is returned. Nothing is cached on failure.
     */
    private suspend fun loadHome(cacheKey: Pair<Int?, String>, path: String): HomeLayoutUi {
        val response = runCatching { api.getHome(path) }.getOrNull()
        val dto = if (response?.isSuccessful == true) response.body() else null
        if (dto == null) return mutex.withLock { homeCache?.takeIf { it.first == cacheKey }?.second?.value ?: HomeLayoutUi(emptyList(), emptyList(), emptyList(), emptyList()) }
        val mapped = HomeLayoutUi(
            sections = dto.sections.map { HomeSectionUi(it.id, it.kind, it.label, it.categoryId) },
            hero = dto.hero.map {
                val (type, id, url) = it.resolvedDestination()
                HeroBannerUi(it.id, it.kind, it.title, it.subtitle, it.imageUrl, it.buttonText, it.destination, type, id, url, it.premiumLocked)
            },
            news = dto.news.map { NewsItemUi(it.id, it.category, it.title, it.body, it.publishedAt, it.imageUrl, it.isRead) },
            featuredChannels = dto.featuredChannels.map { FeaturedChannelUi(it.id, it.mediaContentId, it.title, it.imageUrl, it.channelNumber, it.premiumLocked) }
        )
        mutex.withLock { homeCache = cacheKey to CachedValue(mapped, System.currentTimeMillis()) }
        return mapped
    }

    /**
     * An explicit destinationType always wins. An unrecognised type still yields NONE but passes
     * destinationId and destinationUrl through unchanged. Only without a type is the path parsed.
     */
    private fun AlsaRioHeroBannerItemDto.resolvedDestination(): Triple<DestinationType, Long?, String?> {
        destinationType?.let { t ->
            val dt = when (t.trim().lowercase()) {
                "category" -> DestinationType.CATEGORY
                "live_channel" -> DestinationType.LIVE_CHANNEL
                "content" -> DestinationType.CONTENT
                "external_url" -> DestinationType.EXTERNAL_URL
                else -> DestinationType.NONE
            }
            return Triple(dt, destinationId, destinationUrl)
        }

        // Without an explicit type, the destination path decides the target.
        val rawDestination = destination?.trim().orEmpty()
        if (rawDestination.isEmpty()) {
            return Triple(DestinationType.NONE, null, null)
        }

        val normalized = rawDestination
        // For example, "/movies/42/" yields CONTENT with id 42. Digits beyond the Long range give
        // CONTENT with a null id, because toLongOrNull returns null.
        val moviesMatch = Regex("^/(?:movies|movie|series)/(\\d+)/?$", RegexOption.IGNORE_CASE).find(normalized)
        if (moviesMatch != null) {
            return Triple(DestinationType.CONTENT, moviesMatch.groupValues[1].toLongOrNull(), null)
        }

        val liveMatch = Regex("^/(?:live|live_tv|live-tv)/(\\d+)/?$", RegexOption.IGNORE_CASE).find(normalized)
        if (liveMatch != null) {
            return Triple(DestinationType.LIVE_CHANNEL, liveMatch.groupValues[1].toLongOrNull(), null)
        }

        val categoryMatch = Regex("^/(?:category|categories)/(\\d+)/?$", RegexOption.IGNORE_CASE).find(normalized)
        if (categoryMatch != null) {
            return Triple(DestinationType.CATEGORY, categoryMatch.groupValues[1].toLongOrNull(), null)
        }

        // Paths such as "/live/abc" match no pattern and are not http(s), so they fall through to
        // NONE.
        if (normalized.startsWith("http://", ignoreCase = true) || normalized.startsWith("https://", ignoreCase = true)) {
            return Triple(DestinationType.EXTERNAL_URL, null, normalized)
        }

        return Triple(DestinationType.NONE, null, null)
    }

    /**
     * With force set the fresh cache is skipped, but the call still joins a load that is already
     * running for the same key.
     */
    suspend fun loadCatalog(path: String, force: Boolean): HomeLayoutUi {
        val key = profileManager.activeProfileId.value to path
        return mutex.withLock {
            val now = System.currentTimeMillis()
            val cached = homeCache
            if (!force && cached != null && cached.first == key && cached.second.isFresh(now)) return cached.second.value
            val existing = inFlightCatalog[key]
            // A finished Deferred is never removed, only replaced here once isActive is false. The
            // await happens after the lock is released, so waiting callers do not block other
            // cache access.
            if (existing != null && existing.isActive) existing else scope.async { loadHome(key, path) }.also { inFlightCatalog[key] = it }
        }.await()
    }

    /** The language list as a flow of one load, for observers such as AuthViewModel. */
    val languages: Flow<List<AppLanguageUi>> get() = flow { emit(getLanguages()) }

    suspend fun getLanguages(): List<AppLanguageUi> {
        // The return inside the inline withLock lambda exits getLanguages, and the lock is
        // released on the way out.
        mutex.withLock { languagesCache?.takeIf { it.isFresh(System.currentTimeMillis()) }?.let { return it.value } }
        val response = runCatching { api.getPublicAppLanguages() }.getOrNull()
        // A successful response with no body counts as an empty list and gets cached. Only a
        // failure produces null and takes the fallback.
        val body = if (response?.isSuccessful == true) response.body() ?: emptyList() else null
        if (body == null) return mutex.withLock { languagesCache?.value ?: emptyList() }
        val mapped = body.map { AppLanguageUi(it.code, it.label, it.sortOrder) }.sortedBy { it.sortOrder }
        mutex.withLock { languagesCache = CachedValue(mapped, System.currentTimeMillis()) }
        return mapped
    }

    suspend fun getThemes(): List<RemoteAppThemeUi> {
        mutex.withLock { themesCache?.takeIf { it.isFresh(System.currentTimeMillis()) }?.let { return it.value } }
        val response = runCatching { api.getAppThemes() }.getOrNull()
        val body = if (response?.isSuccessful == true) response.body() ?: emptyList() else null
        if (body == null) return mutex.withLock { themesCache?.value ?: emptyList() }
        // Disabled themes are dropped before sorting, so they never reach the cache.
        val mapped = body.filter { it.enabled }.sortedBy { it.sortOrder }.map { RemoteAppThemeUi(it.key, it.label, it.minTier) }
        mutex.withLock { themesCache = CachedValue(mapped, System.currentTimeMillis()) }
        return mapped
    }

    /**
     * Not cached. Any failure returns null.
     */
    suspend fun getTierEntitlements(): AlsaRioTierEntitlementsDto? {
        val response = runCatching { api.getTierEntitlements() }.getOrNull()
        return if (response?.isSuccessful == true) response.body() else null
    }

    suspend fun getNews(path: String, force: Boolean): List<NewsItemUi> {
        // force is checked last, so a forced call always goes to the network even when the cache
        // is fresh.
        mutex.withLock { newsCache?.takeIf { it.first == path && it.second.isFresh(System.currentTimeMillis()) && !force }?.let { return it.second.value } }
        val response = runCatching { api.getNews(language = path, category = null) }.getOrNull()
        val body = if (response?.isSuccessful == true) response.body().orEmpty() else null
        // With no cached news for this exact path, failure surfaces as an IOException rather than
        // an empty list.
        if (body == null) return mutex.withLock { newsCache?.takeIf { it.first == path }?.second?.value } ?: throw IOException("news unavailable")
        val mapped = body.map { NewsItemUi(it.id, it.category, it.title, it.body, it.publishedAt, it.imageUrl, it.isRead) }
        mutex.withLock { newsCache = path to CachedValue(mapped, System.currentTimeMillis()) }
        return mapped
    }

    /**
     * The home's content limit. No endpoint or config field of the backend carries one, so none
     * applies (null), and the home state keeps its own.
     */
    suspend fun getContentLimit(): Int? = null

    suspend fun getUnreadNewsCount(): Int? {
        val response = runCatching { api.getUnreadNewsCount() }.getOrNull()
        return if (response?.isSuccessful == true) response.body()?.count else null
    }

    /**
     * Downloads the whole category list on every call. A missing id or a failed request returns
     * null. A null or unrecognised categoryType maps to "movie", while for example "Live_TV " maps
     * to "tv".
     */
    suspend fun getCategoryType(categoryId: Long): String? {
        val response = runCatching { api.getContentCategories() }.getOrNull()
        val categories = if (response?.isSuccessful == true) response.body().orEmpty() else emptyList()
        val category = categories.firstOrNull { it.id == categoryId } ?: return null
        return when (category.categoryType?.trim()?.lowercase()) {
            "series", "anime" -> "series"
            "tv", "live", "live_tv", "channel" -> "tv"
            else -> "movie"
        }
    }

    /**
     * Returns the contentType field of the details response, or null on any failure.
     */
    suspend fun getContentName(contentId: Long): String? {
        val response = runCatching { api.getContentDetails(contentId.toString()) }.getOrNull()
        return if (response?.isSuccessful == true) response.body()?.contentType else null
    }

    suspend fun getTextBundle(language: String): Map<String, String> {
        mutex.withLock { textCache[language]?.takeIf { it.isFresh(System.currentTimeMillis()) }?.let { return it.value } }
        val response = runCatching { api.getAppTexts(language) }.getOrNull()
        val body = if (response?.isSuccessful == true) response.body()?.texts ?: emptyMap() else null
        if (body == null) return mutex.withLock { textCache[language]?.value.orEmpty() }
        mutex.withLock { textCache[language] = CachedValue(body, System.currentTimeMillis()) }
        return body
    }

    suspend fun markNewsRead(newsId: Long): Boolean {
        // Thrown exceptions become false, so the caches are only touched after a confirmed
        // success.
        val ok = runCatching { api.markNewsRead(newsId).isSuccessful }.getOrDefault(false)
        if (ok) mutex.withLock {
            // The original timestamp is kept so that marking an item read does not extend how long
            // the cache counts as fresh.
            newsCache = newsCache?.let { it.first to CachedValue(it.second.value.map { item -> if (item.id == newsId) item.copy(isRead = true) else item }, it.second.timestamp) }
            homeCache = homeCache?.let { val value = it.second.value; it.first to CachedValue(
                HomeLayoutUi(value.sections, value.hero, value.news.map { item -> if (item.id == newsId) item.copy(isRead = true) else item }, value.featuredChannels),
                it.second.timestamp
            ) }
        }
        return ok
    }

    /**
     * Changes no cache. Exceptions and non-2xx responses both yield false.
     */
    suspend fun setProfileTheme(profileId: Int, theme: String): Boolean = runCatching {
        api.setProfileTheme(profileId, AlsaRioSetProfileThemeRequestDto(theme)).isSuccessful
    }.getOrDefault(false)
}
