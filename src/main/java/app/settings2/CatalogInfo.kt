/*
 * A plain value holder for a catalog's key, name and addon name.
 */
package app.settings2

data class CatalogInfo(
    val key: String,
    val name: String,
    val addonName: String
)
