/*
 * A catalog route entry for one folder of a collection. It carries the collection's id and title
 * and the focus-glow flag, and its toString is labelled CollectionFolder.
 */
package app.home

import com.alsario.tvv3.domain.model.CollectionFolder

internal data class CollectionFolderItem(
    val collectionId: String,
    val collectionTitle: String,
    val focusGlowEnabled: Boolean,
    val folder: CollectionFolder
) : CatalogRoute() {
    override fun toString(): String =
        "CollectionFolder(collectionId=$collectionId, collectionTitle=$collectionTitle, " +
            "focusGlowEnabled=$focusGlowEnabled, folder=$folder)"
}
