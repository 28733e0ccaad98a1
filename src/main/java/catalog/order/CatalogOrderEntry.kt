/*
 * Immutable record of one orderable catalog or collection, before its ordering and disabled state
 * are applied.
 */
package catalog.order

data class CatalogOrderEntry(
    val key: String,
    val disableKey: String,
    val legacyDisableKey: String?,
    val catalogId: String,
    val catalogName: String,
    val addonName: String,
    val typeLabel: String
)
