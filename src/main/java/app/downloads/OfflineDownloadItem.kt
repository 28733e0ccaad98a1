/*
 * One download's displayable state: key, URL, state, progress, byte count and optional metadata.
 */
package app.downloads

data class OfflineDownloadItem(
    val key: String,
    val url: String,
    val state: DownloadState,
    val progress: Int,
    val bytesDownloaded: Long,
    val metadata: OfflineDownloadMetadata?,
) {
    /** The name the downloads screen falls back to without a metadata title: the download's key (as ItemNavigator does). */
    val name: String get() = key

    /** The bytes on disk the downloads screen shows for a finished download. */
    val sizeBytes: Long get() = bytesDownloaded
}
