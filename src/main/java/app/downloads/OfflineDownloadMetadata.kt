/*
 * Descriptive data for one download, with its request headers and optional profile index.
 */
package app.downloads

data class OfflineDownloadMetadata(
    val title: String,
    val poster: String?,
    val contentId: String,
    val serverDownloadId: Long?,
    val headers: Map<String, String>,
    val profileIndex: Int?,
)
