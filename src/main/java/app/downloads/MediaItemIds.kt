/*
 * The ids a download's request data carries (the JSON StartDownload writes): contentId is the
 * account's download record it was made for (server_download_id), profileId the profile that
 * started it (profile_index). Data that does not parse gives null; a missing id is null.
 */
package app.downloads

import org.json.JSONObject

internal class MediaItemIds(
    val contentId: Long?,
    val profileId: Int?,
) {
    companion object {
        fun parse(data: ByteArray): MediaItemIds? =
            runCatching {
                val json = JSONObject(String(data, Charsets.UTF_8))
                MediaItemIds(
                    contentId = if (json.has("server_download_id")) json.getLong("server_download_id") else null,
                    profileId = if (json.has("profile_index")) json.getInt("profile_index") else null,
                )
            }.getOrNull()
    }
}
