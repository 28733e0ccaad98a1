/*
 * Reads back the request data startDownload writes into a download (JSON: title, poster,
 * content_id, server_download_id, headers, profile_index); null when the data isn't that JSON.
 */
package app.detail

import app.downloads.OfflineDownloadMetadata
import org.json.JSONObject

internal fun ByteArray.toDownloadMetadata(): OfflineDownloadMetadata? = runCatching {
    val json = JSONObject(String(this, Charsets.UTF_8))
    val headersJson = json.optJSONObject("headers")
    val headers = LinkedHashMap<String, String>()
    headersJson?.keys()?.forEach { key -> headers[key] = headersJson.optString(key) }
    OfflineDownloadMetadata(
        title = json.optString("title"),
        poster = if (json.has("poster")) json.optString("poster") else null,
        contentId = json.optString("content_id"),
        serverDownloadId = if (json.has("server_download_id")) json.optLong("server_download_id") else null,
        headers = headers,
        profileIndex = if (json.has("profile_index")) json.optInt("profile_index") else null,
    )
}.getOrNull()
