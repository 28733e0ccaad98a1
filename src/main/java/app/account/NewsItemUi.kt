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
) {
    companion object {
        /** The entry as read (the compiled form of copy(isRead = true)). */
        @JvmStatic
        fun markedRead(item: NewsItemUi): NewsItemUi = item.copy(isRead = true)
    }
}
