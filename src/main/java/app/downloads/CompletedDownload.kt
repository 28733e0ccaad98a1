/*
 * Pairs a completed download's request id with its optional MIME type.
 */
package app.downloads

internal data class CompletedDownload(
    val key: String,
    val mimeType: String?,
)
