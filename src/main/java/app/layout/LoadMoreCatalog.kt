/*
 * A catalog action carrying the catalog id, addon id and type as value-equal data.
 */
package app.layout

internal data class LoadMoreCatalog(
  val catalogId: String,
  val addonId: String,
  val type: String,
) : CatalogAction
