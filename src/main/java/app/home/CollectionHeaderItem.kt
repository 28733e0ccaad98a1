/*
 * A catalog route entry for a collection's header, holding its id and title.
 */
package app.home

internal data class CollectionHeaderItem(
    val collectionId: String,
    val title: String
) : CatalogRoute() {
    override fun toString(): String =
        "CollectionHeader(collectionId=$collectionId, title=$title)"
}
