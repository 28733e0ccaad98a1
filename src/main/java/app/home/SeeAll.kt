/*
 * Row action that names a catalog by its catalog id, addon id and type.
 */
package app.home

data class SeeAll(
    val catalogId: String,
    val addonId: String,
    val type: String
) : CatalogRoute()
