/*
 * One catalog row of previews and where it came from (addon id, name and base URL, catalog id and
 * type), with its paging state.
 */
package com.alsario.tvv3.domain.model

data class CatalogRow(
    val addonId: String,
    val addonName: String,
    val addonBaseUrl: String,
    val catalogId: String,
    val catalogName: String,
    val type: ContentType,
    val apiType: String = type.toApiString(),
    val items: List<MetaPreview> = emptyList(),
    val isLoading: Boolean = false,
    val hasMore: Boolean = false,
    val currentPage: Int = 0,
    val pageSize: Int = 50,
    val supportsPaging: Boolean = false,
    val fromAddon: Boolean = true,
    val isVirtualAlsaRio: Boolean = false,
    val isOmdbEnriched: Boolean = false,
    val genreFilterPaged: Boolean = false,
    val totalItems: Int = 0,
    val isRemote: Boolean = false
) {
    /** The row's id: addon, api type and catalog id, the key the home rows are selected and kept under. */
    val id: String get() = "${addonId}_${apiType}_${catalogId}"

    /** The row holds its first page of items. */
    val isLoaded: Boolean get() = items.isNotEmpty()
}
