/*
 * Identifies one catalog of one add-on by ids and names.
 */
package app.catalog6

data class AvailableCatalog(
    val addonId: String,
    val addonName: String,
    val type: String,
    val catalogId: String,
    val catalogName: String,
)
