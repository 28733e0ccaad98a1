/*
 * The catalog see-all route, "catalog_see_all/{catalogId}/{addonId}/{type}?fromSearch=": a
 * read-only listing is the one opened from search results.
 */
package app.download

object CatalogSeeAll {
    fun buildPath(catalogId: String, addonId: String, type: String, readOnly: Boolean = false): String =
        RouteQuery(
            "catalog_see_all/" + RouteQuery.segment(catalogId) + "/" + RouteQuery.segment(addonId) + "/" +
                RouteQuery.segment(type),
        ).add("fromSearch", readOnly).toString()
}
