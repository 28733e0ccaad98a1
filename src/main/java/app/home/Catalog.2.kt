/*
 * Immutable record of an item's focus key, ids, addon base URL and trailer fields, as a
 * CatalogLoader subtype.
 */
package app.home

data class Catalog(
    val focusKey: String,
    val itemId: String,
    val itemType: String,
    val addonBaseUrl: String,
    val trailerTitle: String,
    val trailerReleaseInfo: String?,
    val trailerApiType: String
) : CatalogLoader()
