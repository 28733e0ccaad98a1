/*
 * Holds one news entry for display; body, date and image may be absent.
 */
package app.account

data class NewsItemUi(
    val id: Long,
    val category: String,
    val title: String,
    val body: String?,
    val publishedAt: String?,
    val imageUrl: String?,
    val isRead: Boolean
)
