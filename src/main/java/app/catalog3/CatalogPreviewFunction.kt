/*
 * Maps a catalog row and preview to a catalog item when kind is 0, otherwise to a string key,
 * ignoring the index.
 */
package app.catalog3

import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.MetaPreview

class CatalogPreviewFunction(val row: CatalogRow, val kind: Int) : (Int, MetaPreview) -> Any {
    override fun invoke(index: Int, preview: MetaPreview): Any = when (kind) {
        0 -> EpisodeItemLambda.catalogItemOf(row, preview)
        // Stable key built from the catalog id and the preview id
        else -> "${row.catalogId}_${preview.id}"
    }
}
