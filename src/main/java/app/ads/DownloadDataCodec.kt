/*
 * Reads the data an offline download's request carries (the JSON the download was started with):
 * its playback position ("position", in milliseconds), null when absent. Data that does not parse
 * gives null.
 */
package app.ads

import org.json.JSONObject

object DownloadDataCodec {
    class DownloadData(val position: Long?)

    fun decode(data: ByteArray): DownloadData? = runCatching {
        val json = JSONObject(String(data, Charsets.UTF_8))
        DownloadData(if (json.has("position")) json.getLong("position") else null)
    }.getOrNull()
}
