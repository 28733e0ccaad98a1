/*
 * Builds a catalog page for one entity from its details plus rows of titles for each content type
 * and section, and keeps the result in the repository's entity cache. A cache hit returns at once
 * with no requests. Otherwise the entity and each section's first page are fetched in turn. A page
 * is stored only when it has an entity or rows, so a result of null is retried on the next call.
 */
package app.media

internal class MediaEntityLoader(
    private val repository: TmdbImageUrls,
    private val cacheKey: String,
    private val sourceType: String,
    private val entityKind: CatalogPlaceholder,
    private val tmdbId: Int,
    private val countryCode: String?
) {
    suspend fun load(): CatalogPage? {
        val language = repository.resolveLanguage(cacheKey)
        val mediaType = repository.normalizeMediaType(sourceType)
        // Pages are cached by kind, id, media type and language.
        val cacheEntryKey = "${entityKind.key}:$tmdbId:$mediaType:$language"
        val cached = repository.entityCache.get(cacheEntryKey) as CatalogPage?
        if (cached != null) {
            return cached
        }

        var entity = repository.fetchEntity(entityKind, tmdbId, countryCode, language)

        // Networks get only TV rows. For other kinds, the requested media type comes first, so
        // "movie" gives movie rows and then TV rows.
        val candidates = if (entityKind == CatalogPlaceholder.NETWORK) {
            listOf(CategoryItem.TV)
        } else if (repository.normalizeMediaType(mediaType) == "movie") {
            listOf(CategoryItem.MOVIE, CategoryItem.TV)
        } else {
            listOf(CategoryItem.TV, CategoryItem.MOVIE)
        }

        val rows = ArrayList<CatalogRow>()
        for (contentType in candidates) {
            val typeRows = ArrayList<CatalogRow>()
            for (section in CatalogSection.values()) {
                val result = repository.fetchCatalogPage(entityKind, tmdbId, contentType, section, language, 1)
                val items = result.items
                // A section with no items on page 1 is dropped, so a page may hold fewer rows than
                // there are sections.
                val row = if (items.isEmpty()) {
                    null
                } else {
                    CatalogRow(contentType, section, items, 1, result.totalPages, false)
                }
                if (row != null) {
                    typeRows.add(row)
                }
            }
            rows.addAll(typeRows)
        }

        if (entity == null && rows.isEmpty()) return null

        if (entity == null) {
            // Without entity details, fall back to the given name or a placeholder.
            val name = countryCode?.takeIf { !it.isBlank() } ?: "Unknown"
            entity = EntityInfo(tmdbId, entityKind, name, null, null, null, null)
        }

        val page = CatalogPage(entity, rows)
        repository.entityCache.put(cacheEntryKey, page)
        return page
    }
}
