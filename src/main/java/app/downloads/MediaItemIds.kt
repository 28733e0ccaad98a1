/*
 * The ids a download's request data carries (the JSON StartDownload writes): contentId is the
 * downloaded title (content_id, a number written as text), profileId the profile that started it
 * (profile_index). Data that does not parse gives null; a missing or non-numeric id is null.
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
                    contentId = json.optString("content_id").toLongOrNull(),
                    profileId = if (json.has("profile_index")) json.getInt("profile_index") else null,
                )
            }.getOrNull()
    }
}
