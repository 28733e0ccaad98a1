/*
 * Maps a refused playback request (HTTP status and JSON body) to the backend's typed outcome, as
 * CommonUtils2.parseApiError does for API calls: 401 is AuthLost with the body's code, 403 with an
 * ACCOUNT_* code is Suspended, 429 with CONNECTION_LIMIT_REACHED and 409 with that code or none
 * are ConnectionLimit, and 410 is Revoked. Fields are read from the body or from its "params"
 * object. Anything else gives null.
 */
package app.errors

import auth.connection.AuthLost
import auth.connection.ConnectionHolder
import auth.connection.ConnectionLimit
import auth.connection.ConnectionLimitInfo
import auth.connection.RevokeInfo
import auth.connection.Revoked
import auth.connection.Suspended
import auth.connection.SuspensionInfo
import org.json.JSONObject
import outcome.PlaybackOutcome

object UserErrors {
    fun fromHttpStatus(statusCode: Int, body: String?): PlaybackOutcome? {
        val json = if (body == null || body.isBlank()) null else runCatching { JSONObject(body) }.getOrNull()
        val code = stringField(json, "code")
        return when (statusCode) {
            401 -> AuthLost(code)
            403 -> if (code != null && code.startsWith("ACCOUNT_")) Suspended(SuspensionInfo(code, stringField(json, "until"))) else null
            429 -> if (code == "CONNECTION_LIMIT_REACHED") ConnectionLimit(connectionLimit(json)) else null
            409 -> if (code == null || code == "CONNECTION_LIMIT_REACHED") ConnectionLimit(connectionLimit(json)) else null
            410 -> Revoked(
                RevokeInfo(
                    stringField(json, "reason"),
                    fieldOrParam(json, "retry_after_seconds")?.let { (it as? Number)?.toLong() ?: it.toString().toLongOrNull() },
                    stringField(json, "until"),
                    stringField(json, "info_hash"),
                ),
            )
            else -> null
        }
    }

    private fun fieldOrParam(json: JSONObject?, key: String): Any? {
        if (json == null) return null
        json.opt(key)?.takeIf { it != JSONObject.NULL }?.let { return it }
        return json.optJSONObject("params")?.opt(key)?.takeIf { it != JSONObject.NULL }
    }

    private fun stringField(json: JSONObject?, key: String): String? =
        (fieldOrParam(json, key) as? String)?.takeIf { it.isNotBlank() }

    private fun connectionLimit(json: JSONObject?): ConnectionLimitInfo {
        val array = fieldOrParam(json, "holders") as? org.json.JSONArray
        val holders = ArrayList<ConnectionHolder>()
        if (array != null) {
            for (i in 0 until array.length()) {
                val holder = array.optJSONObject(i) ?: continue
                holders.add(
                    ConnectionHolder(
                        (fieldOrParam(holder, "lease_id") as? Number)?.toLong(),
                        stringField(holder, "label") ?: "",
                        stringField(holder, "platform"),
                        stringField(holder, "country"),
                        stringField(holder, "since"),
                    ),
                )
            }
        }
        return ConnectionLimitInfo(
            (fieldOrParam(json, "active") as? Number)?.toInt(),
            (fieldOrParam(json, "allowed") as? Number)?.toInt(),
            fieldOrParam(json, "can_stop") as? Boolean ?: false,
            holders,
        )
    }
}
