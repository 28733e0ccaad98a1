/*
 * Immutable record of an item's focus key, ids, addon base URL and trailer fields: the catalog
 * kind of a modern home row item (CatalogGridComposables). The focused catalog item's payload
 * (HomeFocusedCatalogPayload) is the same record.
 */
package app.home

data class CatalogKey(
    @JvmField val focusKey: String,
    @JvmField val itemId: String,
    @JvmField val itemType: String,
    @JvmField val addonBaseUrl: String,
    @JvmField val trailerTitle: String,
    @JvmField val trailerReleaseInfo: String?,
    @JvmField val trailerApiType: String
) : CatalogGridComposables()

typealias HomeFocusedCatalogPayload = CatalogKey
