/*
 * Route for the hero section, holding its ordered section titles.
 */
package app.home

data class Hero(val items: List<SectionTitle>) : CatalogRoute()
