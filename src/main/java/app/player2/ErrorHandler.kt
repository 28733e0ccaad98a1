/*
 * The error handler the v3 player holds (PlayerViewModel2.errorHandler). parseHttpError reads the
 * backend's coded JSON error body of a failed request.
 */
package app.player2

import org.json.JSONObject

class ErrorHandler {
    companion object {
        /** The error code of a JSON error body ({"code": …}); null when the body carries none. */
        @JvmStatic
        fun parseHttpError(statusCode: Int, body: String?): String? {
            if (body.isNullOrBlank()) return null
            val json = runCatching { JSONObject(body) }.getOrNull() ?: return null
            return json.optString("code").ifBlank { null }
        }
    }
}
