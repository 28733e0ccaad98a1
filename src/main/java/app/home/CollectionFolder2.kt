/*
 * Grid entry for one folder inside a collection, carrying its focus key, poster shape and focus
 * glow and GIF options; the GIF url may be null.
 */
package app.home

import com.alsario.tvv3.domain.model.PosterShape

data class CollectionFolder2(
    val focusKey: String,
    val collectionId: String,
    val collectionTitle: String,
    val folderId: String,
    val posterShape: PosterShape,
    val focusGlowEnabled: Boolean,
    val focusGifEnabled: Boolean,
    val focusGifUrl: String?
) : CatalogGridComposables() {
    /**
     * Prints the label CollectionFolder, not the class's own name.
     */
    override fun toString(): String =
        "CollectionFolder(focusKey=$focusKey, collectionId=$collectionId, collectionTitle=$collectionTitle, " +
            "folderId=$folderId, posterShape=$posterShape, focusGlowEnabled=$focusGlowEnabled, " +
            "focusGifEnabled=$focusGifEnabled, focusGifUrl=$focusGifUrl)"
}
