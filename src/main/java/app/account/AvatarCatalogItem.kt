/*
 * Holds one avatar's id, name, image URL, category, sort order and optional background color.
 */
package app.account

data class AvatarCatalogItem(
    val id: String,
    val displayName: String,
    val imageUrl: String,
    val category: String,
    val sortOrder: Int,
    val bgColor: String? = null
)
