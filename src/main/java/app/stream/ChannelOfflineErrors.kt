/*
 * Reads the backend's "channel offline" answer to a stream request: a JSON error body whose code
 * is CHANNEL_OFFLINE, with its message and the time the channel returns ("until", at the top level
 * or under "params", the way the backend's other errors carry it).
 */
package app.stream

import app.account.ChannelOfflineInfo
import org.json.JSONObject

fun parseChannelOfflineError(statusCode: Int, body: String?): ChannelOfflineInfo? {
    if (body.isNullOrBlank()) return null
    val json = runCatching { JSONObject(body) }.getOrNull() ?: return null
    if (json.optString("code") != "CHANNEL_OFFLINE") return null
    val params = json.optJSONObject("params")
    val until = json.optString("until").ifBlank { params?.optString("until").orEmpty() }.ifBlank { null }
    return ChannelOfflineInfo(json.optString("message"), until)
}
