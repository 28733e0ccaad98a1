/*
 * Catalog route to one previewed item, tagged with its addon base url and source catalog.
 */
package app.home

import com.alsario.tvv3.domain.model.MetaPreview

data class ContentItem(val item: MetaPreview, val addonBaseUrl: String, val catalogId: String, val catalogName: String) : CatalogRoute() {
    /**
     * Prints the label Content, not ContentItem.
     */
    override fun toString(): String =
        "Content(item=$item, addonBaseUrl=$addonBaseUrl, catalogId=$catalogId, catalogName=$catalogName)"
}
