/*
 * A merged background task under a shortened name, selected by kind. Kind 17 sends one
 * PlaybackErrorReport queued by ErrorReportDeduplicator: the report becomes a JSON body and is
 * posted through the deduplicator's client to the endpoint its primary store yields, with the
 * token from its secondary store. A failed send is logged and dropped.
 */
package androidx.media3.common

import android.util.Log
import app.net.ErrorReportDeduplicator
import app.net.PlaybackErrorReport
import org.json.JSONObject

class m_2(val owner: Any?, val payload: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            17 -> {
                val deduplicator = owner as ErrorReportDeduplicator
                val report = payload as PlaybackErrorReport
                runCatching {
                    val url = deduplicator.primaryStore.invoke() as String
                    val token = deduplicator.secondaryStore.invoke() as String?
                    val json = JSONObject()
                    json.put("error_code", report.errorCode)
                    report.contentId?.let { json.put("content_id", it) }
                    report.episodeId?.let { json.put("episode_id", it) }
                    report.httpStatus?.let { json.put("http_status", it) }
                    report.message?.let { json.put("message", it) }
                    json.put("engine", report.engine)
                    report.recoveryStep?.let { json.put("recovery_step", it) }
                    json.put("app_version", "2.7.17")
                    report.deviceModel?.let { json.put("device_model", it) }
                    json.put("platform", "tv")
                    json.put("user_reported", false)
                    deduplicator.httpClient.resolveIndex(url, json.toString(), token)
                }.onFailure { Log.w("ErrorReportDeduplicator", "Error report not sent", it) }
            }
        }
    }
}
