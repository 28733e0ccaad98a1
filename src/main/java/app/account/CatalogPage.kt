/*
 * One window of an Xtream panel list, with hasMore set when items follow it.
 */
package app.account

data class CatalogPage(val items: List<CatalogItem>, val hasMore: Boolean)
