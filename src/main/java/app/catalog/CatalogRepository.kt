/*
 * The catalog source the view models read rows from: one page of an addon's catalog as a flow of
 * catalog events (CatalogEventNone, CatalogSuccess with the row, or ApiError). getCatalog takes the
 * page as offset and limit plus the addon's extra arguments; loadCatalogPage is the form the home and
 * detail rows call, with the row's skip step and whether the catalog takes a "skip" argument.
 * app.account.AlsaRioCatalogRepository is the implementation the DI graph builds.
 */
package app.catalog

import app.account.CatalogResponse
import kotlinx.coroutines.flow.Flow

interface CatalogRepository {
    fun getCatalog(
        addonBaseUrl: String,
        addonId: String,
        addonName: String,
        catalogId: String,
        catalogName: String,
        type: String,
        offset: Int,
        limit: Int,
        extra: Map<String, String>?
    ): Flow<CatalogResponse>

    /**
     * One page starting at [skip], [skipStep] items long. A catalog that takes the "skip" argument
     * gets it for every page after the first.
     */
    fun loadCatalogPage(
        addonBaseUrl: String,
        addonId: String,
        addonName: String,
        catalogId: String,
        catalogName: String,
        type: String,
        skip: Int,
        skipStep: Int,
        supportsSkip: Boolean
    ): Flow<CatalogResponse> = getCatalog(
        addonBaseUrl, addonId, addonName, catalogId, catalogName, type, skip, skipStep,
        if (supportsSkip && skip > 0) mapOf("skip" to skip.toString()) else null
    )

    companion object {
        fun loadCatalog(
            repository: CatalogRepository,
            addonBaseUrl: String,
            addonId: String,
            addonName: String,
            catalogId: String,
            catalogName: String,
            type: String,
            skip: Int,
            skipStep: Int,
            supportsSkip: Boolean
        ): Flow<CatalogResponse> = repository.loadCatalogPage(
            addonBaseUrl, addonId, addonName, catalogId, catalogName, type, skip, skipStep, supportsSkip
        )
    }
}
