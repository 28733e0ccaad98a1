/*
 * Builds the catalog manifest for the backend source and loads remote UI settings that decide
 * whether domestic catalogs appear. configFlow fetches the UI config once per collection and emits
 * the domestic flag. As a side effect it applies the config's URL rewrites and DNS pin rules. A
 * caller can pass that flag to buildManifest together with fetched categories. buildManifest
 * merges fixed, optional and per-category catalogs into one deduplicated list and derives the
 * addon's types and resources from it.
 */
package app.account

import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.AddonResource
import com.alsario.tvv3.domain.model.CatalogDescriptor
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import app.settings2.CatalogInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class AddonManifestBuilder(
    private val api: AlsaRioApiService,
    private val sessionRefreshService: AccountRepository,
) {
    /**
     * Cold flow: every collection sends a new request and emits exactly one value. loadUiConfig
     * turns errors into false, so the flow does not throw them.
     */
    fun configFlow(): Flow<Boolean> {
        return flow {
            emit(loadUiConfig())
        }
    }

    /**
     * The installed add-ons: the backend source's manifest, built on each collection from the UI
     * config's domestic flag and the content categories (none when they cannot be loaded), with
     * the standard catalogs included.
     */
    fun installedAddons(): Flow<List<Addon>> {
        return configFlow().map { domesticEnabled ->
            listOf(buildManifest(loadCategories(), excludeStandardAndRegionalCatalogs = false, domesticEnabled = domesticEnabled))
        }
    }

    /**
     * The catalogs the home settings offer for the hero row: every non-adult catalog of the
     * installed add-ons, keyed "<addon id>_<api type>_<catalog id>" like the home rows.
     */
    fun catalogPickerOptions(): Flow<List<CatalogInfo>> {
        return installedAddons().map { addons ->
            addons.flatMap { addon ->
                addon.catalogs
                    .filter { catalog -> !catalog.adult }
                    .map { catalog -> CatalogInfo("${addon.id}_${catalog.apiType}_${catalog.id}", catalog.name, addon.name) }
            }
        }
    }

    // The content categories; an empty list when the call fails or answers without a body.
    private suspend fun loadCategories(): List<AlsaRioCategoryDto> {
        return runCatching {
            api.getContentCategories()
                .takeIf { response -> response.isSuccessful }
                ?.body()
        }.getOrNull().orEmpty()
    }

    // Applies the remote UI config and reports whether domestic catalogs are enabled; false on any failure.
    private suspend fun loadUiConfig(): Boolean {
        // Any exception from the call or from applying the config is caught here. A non-2xx
        // response or a null body also yields false, and in those two cases neither UrlRewriter
        // nor PinnedDns is touched.
        return runCatching {
            api.getUiConfig()
                .takeIf { response -> response.isSuccessful }
                ?.body()
                ?.let { config ->
                    UrlRewriter.applyUiConfig(config)
                    // A missing rule list replaces any previous rules with an empty list rather
                    // than keeping the old ones.
                    PinnedDns.pinRules = config.dnsPinRules.orEmpty()
                    config.domesticEnabled
                } ?: false
        }.getOrDefault(false)
    }

    fun buildManifest(
        categories: List<AlsaRioCategoryDto>,
        excludeStandardAndRegionalCatalogs: Boolean,
        domesticEnabled: Boolean,
    ): Addon {
        // When category ids repeat, only the first occurrence is kept, so one category cannot
        // yield two catalogs.
        val uniqueCategories = categories.distinctBy { category -> category.id }
        val adultRestrictedCategories = mutableListOf<AlsaRioCategoryDto>()
        for (category in uniqueCategories) {
            // A category is skipped only when isAdult is exactly false and it is either supported
            // or a drama category. Everything else is kept, including categories whose isAdult is
            // null. For example, a non-adult supported category is dropped, while an adult
            // supported one or a non-adult unsupported one gets its own catalog.
            if ((category.isAdult == false) && (AlsaRioMapper.isSupportedCategory(category = category) || AlsaRioMapper.isDramaCategory(category = category))) continue

            adultRestrictedCategories += category
        }
        // Each kept category becomes a paged catalog with id "category-<id>". Its content type is
        // parsed from the raw category type alone, and its adult flag copies the category's.
        val categoryCatalogs = buildList(capacity = adultRestrictedCategories.size) {
            for (category in adultRestrictedCategories) {
                val type = AlsaRioMapper.parseContentType(
                    rawCategoryType = category.categoryType,
                    contentType = null
                )
                add(
                    CatalogDescriptor(
                        type = type,
                        apiType = type.toApiString(),
                        id = "category-${category.id}",
                        name = category.name,
                        pageSize = 50,
                        extra = true,
                        supportsPaging = true,
                        adult = category.isAdult
                    )
                )
            }
        }

        // The three base catalogs are always present, whatever the flags.
        val baseCatalogs = buildList {
            add(
                CatalogDescriptor(
                    type = ContentType.MOVIE,
                    id = "movies",
                    name = "Movies",
                    pageSize = 50,
                    extra = true,
                    supportsPaging = true,
                )
            )
            add(
                CatalogDescriptor(
                    type = ContentType.SERIES,
                    id = "series",
                    name = "Series",
                    pageSize = 50,
                    extra = true,
                    supportsPaging = true,
                )
            )
            add(
                CatalogDescriptor(
                    type = ContentType.TV,
                    id = "live-tv",
                    name = "Live TV",
                    pageSize = 50,
                    extra = true,
                    supportsPaging = true,
                )
            )
        }

        // The standard catalogs appear only when excludeStandardAndRegionalCatalogs is false;
        // Recently Added is the only one without extra set.
        val personalizedCatalogs = buildList {
            if (!excludeStandardAndRegionalCatalogs) {
                add(
                    CatalogDescriptor(
                        type = ContentType.MOVIE,
                        id = "recently_added",
                        name = "Recently Added",
                        pageSize = 50,
                        extra = false,
                        supportsPaging = true,
                    )
                )
                add(
                    CatalogDescriptor(
                        type = ContentType.MOVIE,
                        id = "kids",
                        name = "Kids",
                        pageSize = 50,
                        extra = true,
                        supportsPaging = true,
                    )
                )
                add(
                    CatalogDescriptor(
                        type = ContentType.SERIES,
                        id = "anime",
                        name = "Anime",
                        pageSize = 50,
                        extra = true,
                        supportsPaging = true,
                    )
                )
                add(
                    CatalogDescriptor(
                        type = ContentType.SERIES,
                        id = "drama",
                        name = "Drama",
                        pageSize = 50,
                        extra = true,
                        supportsPaging = true,
                    )
                )
                // Domestic catalogs need both flags: domesticEnabled has no effect when the
                // standard catalogs are excluded.
                if (domesticEnabled) {
                    add(
                        CatalogDescriptor(
                            type = ContentType.MOVIE,
                            id = "domestic_movies",
                            name = "Domestic Movies",
                            pageSize = 50,
                            extra = true,
                            supportsPaging = true,
                        )
                    )
                    add(
                        CatalogDescriptor(
                            type = ContentType.SERIES,
                            id = "domestic_series",
                            name = "Domestic Series",
                            pageSize = 50,
                            extra = true,
                            supportsPaging = true,
                        )
                    )
                }
            }
        }

        val allCatalogs = baseCatalogs + personalizedCatalogs + categoryCatalogs
        // Deduplication keys on apiType plus id and keeps the first match. The concatenation order
        // above therefore gives base catalogs precedence over personalized ones, and both over
        // category catalogs.
        val uniqueCatalogs = allCatalogs.distinctBy { catalog -> "${catalog.apiType}:${catalog.id}" }

        // The catalog, meta and stream resources all advertise the same distinct apiType list, so
        // every catalog type is also declared for meta and stream.
        return Addon(
            id = "alsario",
            name = "SelveMex",
            logo = "SelveMex",
            version = "3.0.0",
            description = "AlsaRio backend source",
            background = null,
            types = uniqueCatalogs.map { it.type }.distinct(),
            catalogs = uniqueCatalogs,
            resources = listOf(
                AddonResource(
                    name = "catalog",
                    types = uniqueCatalogs.map { it.apiType }.distinct(),
                    idPrefixes = null,
                ),
                AddonResource(
                    name = "meta",
                    types = uniqueCatalogs.map { it.apiType }.distinct(),
                    idPrefixes = null,
                ),
                AddonResource(name = "stream", types = uniqueCatalogs.map { it.apiType }.distinct(), idPrefixes = null)
            ),
            transportUrl = "alsario://api"
        )
    }
}
