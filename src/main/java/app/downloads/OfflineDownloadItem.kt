/*
 * One download's displayable state: key, URL, state, progress, byte count and optional metadata.
 */
package app.downloads

internal data class OfflineDownloadItem(
    val key: String,
    val url: String,
    val state: DownloadState,
    val progress: Int,
    val bytesDownloaded: Long,
    val metadata: OfflineDownloadMetadata?,
)
