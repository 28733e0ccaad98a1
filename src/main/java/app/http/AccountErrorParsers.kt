/*
 * Reads the backend's JSON error bodies ({"code": "...", "message": "..."}, the code also under
 * "error") for the account and session failures the stream and account repositories turn into
 * typed exceptions. Each parser returns the recognised code, or null when the status or the body's
 * code is not its kind, so the caller can fall through to the next one.
 */
package app.http

import app.account.AccountException
import app.account.AccountRestrictedException
import app.account.ServiceUnavailableException
import app.account.SessionConflictException
import app.account.SessionInvalidException
import org.json.JSONObject
import retrofit2.HttpException

private val SESSION_INVALID_CODES = setOf("REAUTH_REQUIRED", "DEVICE_DISCONNECTED", "AUTH_FAILED", "AUTHENTICATION_FAILED")
private val SESSION_CONFLICT_CODES = setOf("CONNECTION_LIMIT_REACHED", "DEVICE_LIMIT_EXCEEDED")
private val ACCOUNT_RESTRICTED_CODES = setOf("ACCOUNT_SUSPENDED_SHARING", "ACCOUNT_BANNED")

/** The error code of a JSON object body, or null for a blank, non-object or code-less body. */
private fun errorCode(body: String?): String? {
    val trimmed = body?.trim()
    if (trimmed.isNullOrEmpty() || !trimmed.startsWith("{")) return null
    val json = runCatching { JSONObject(trimmed) }.getOrNull() ?: return null
    return json.optString("code").ifBlank { json.optString("error") }.ifBlank { null }
}

fun parseServiceUnavailable(statusCode: Int, body: String?): String? =
    errorCode(body)?.takeIf { statusCode == 503 && it == "SERVICE_UNAVAILABLE" }

fun parseSessionInvalid(statusCode: Int, body: String?): String? =
    errorCode(body)?.takeIf { statusCode == 401 && it in SESSION_INVALID_CODES }

fun parseSessionConflict(statusCode: Int, body: String?): String? =
    errorCode(body)?.takeIf { (statusCode == 401 || statusCode == 409) && it in SESSION_CONFLICT_CODES }

fun parseAccountRestricted(statusCode: Int, body: String?): String? =
    errorCode(body)?.takeIf { statusCode == 403 && it in ACCOUNT_RESTRICTED_CODES }

/** Any other coded refusal of the account (such as PURCHASE_REQUIRED on a paid title). */
fun parseAccountErrorKind(statusCode: Int, body: String?): String? =
    errorCode(body)?.takeIf { statusCode in 400..499 }

/** The HTTP status an error stands for: its own for the typed and HTTP exceptions, else read from "HTTP nnn" in its message. */
fun mapErrorToStatusCode(error: Throwable): Int? = when (error) {
    is AccountException -> error.statusCode
    is ServiceUnavailableException -> 503
    is SessionInvalidException -> 401
    is SessionConflictException -> 409
    is AccountRestrictedException -> 403
    is HttpException -> error.code()
    else -> error.message?.let { Regex("HTTP (\\d{3})").find(it) }?.groupValues?.get(1)?.toIntOrNull()
}
