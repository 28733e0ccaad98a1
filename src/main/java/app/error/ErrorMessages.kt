/*
 * Turns exceptions, API error objects and raw error text into localized messages for display.
 * Throwables and ApiError are sorted first by type or status code. Everything else goes to
 * messageForText, which tries messageFromJsonBody before regex checks for connectivity, timeouts,
 * HTTP statuses and technical wording. Text that matches none of the patterns is shown unchanged,
 * so only readable messages reach the user. All methods read strings through the passed Context
 * and keep no state.
 */
package app.error

import android.content.Context
import com.selvemex.tv.R
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Maps technical errors to user-facing messages and decides when to show generic "something went wrong"
 * or a specific message (e.g. no connection, auth required, rate limited).
 */
object ErrorMessages {

    /**
     * Any match marks text as technical, such as stack frames, braces, status codes or network
     * wording, so the text is replaced with the generic message rather than shown.
     */
    val genericErrorPattern =
        Regex(
            "(?i)(http\\s*\\d{3}|exception|unable to resolve|failed to connect|connection (refused|reset|closed)|timed? ?out|ssl|handshake|json|unexpected end|end of input|\\bnull\\b|\\bat [a-z]+\\.|[{}<>]|\\.kt:|\\bcode=|stream (was )?reset|broken pipe|software caused|network is unreachable|no address associated|host unreachable|request failed|empty response)"
        )

    /**
     * messageForText checks this before the timeout and HTTP patterns, so connectivity wording
     * wins over a status code in the same text.
     */
    val noConnectionPattern =
        Regex(
            "(?i)(unable to resolve|no address associated|failed to connect|connection refused|network is unreachable|host unreachable)"
        )

    val timeoutPattern =
        Regex("(?i)(timed? ?out)")

    /** Maps app error codes to string res IDs for display. */
    val errorCodeToResId = mapOf(
        "AUTH_FAILED" to R.string.error_auth_required,
        "AUTHENTICATION_FAILED" to R.string.error_auth_required,
        "DEVICE_DISCONNECTED" to R.string.error_auth_required,
        "REAUTH_REQUIRED" to R.string.error_auth_required,
        "CONNECTION_LIMIT_REACHED" to R.string.player_error_connection_limit,
        "ACCOUNT_SUSPENDED_SHARING" to R.string.player_disconnect_suspended,
        "ACCOUNT_BANNED" to R.string.error_account_banned,
        "RATE_LIMITED" to R.string.error_rate_limited,
        "NOT_FOUND" to R.string.error_not_found,
        "SERVER_ERROR" to R.string.error_server,
        "SERVICE_UNAVAILABLE" to R.string.error_server,
        "TIMEOUT" to R.string.error_timeout,
    )

    /** Maps HTTP status to a user-facing message. */
    fun messageForHttpStatus(context: Context, statusCode: Int): String = when (statusCode) {
        401, 403 -> context.getString(R.string.error_auth_required)
        404, 410 -> context.getString(R.string.error_not_found)
        408, 504 -> context.getString(R.string.error_timeout)
        429 -> context.getString(R.string.error_rate_limited)
        in 500..599 -> context.getString(R.string.error_server)
        else -> context.getString(R.string.error_something_wrong)
    }

    /** Maps technical text (e.g. exception.message or API body) to a user-facing message. */
    fun messageForText(context: Context, technicalText: String?): String {
        val raw = technicalText?.trim().orEmpty()

        // If it's a JSON API error body, parse and map known error codes or show clean message.
        val fromJson = messageFromJsonBody(context, raw)
        if (fromJson != null) return fromJson

        if (raw.isBlank()) return context.getString(R.string.error_something_wrong)
        if (noConnectionPattern.containsMatchIn(raw)) return context.getString(R.string.error_no_connection)
        if (timeoutPattern.containsMatchIn(raw)) return context.getString(R.string.error_timeout)

        // Unlike the other patterns, this one is case-sensitive: "HTTP 503" maps to the server
        // message, while "http 503" misses here and falls to the generic pattern.
        val httpMatch = Regex("HTTP\\s*(\\d{3})").find(raw)
        httpMatch?.groupValues?.get(1)?.toIntOrNull()?.let { return messageForHttpStatus(context, it) }
        if (genericErrorPattern.containsMatchIn(raw)) return context.getString(R.string.error_something_wrong)
        // Text with no technical markers, such as "Invalid PIN", is shown as it is.
        return raw
    }

    /**
     * Maps a throwable to a user-facing message.
     */
    fun messageForThrowable(e: Throwable, context: Context): String {
        // Branches are checked top to bottom, so SocketTimeoutException and the other specific
        // IOException subclasses match before the catch-all IOException branch, which would turn
        // them into the no-connection message.
        when (e) {
            is UnknownHostException, is ConnectException ->
                return context.getString(R.string.error_no_connection)
            is SocketTimeoutException, is InterruptedIOException ->
                return context.getString(R.string.error_timeout)
            is SSLException ->
                return context.getString(R.string.error_no_connection)
            is HttpException -> {
                // Reading the error body can throw. A failure gives null, so messageFromJsonBody
                // returns null and the HTTP status code decides the message.
                val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
                return messageFromJsonBody(context, body) ?: messageForHttpStatus(context, e.code())
            }
            is IOException ->
                return context.getString(R.string.error_no_connection)
        }
        // Throwables outside these types are classified by their message text.
        return messageForText(context, e.message)
    }

    /**
     * Maps [ApiError] to a user-facing message.
     */
    fun messageForApiError(error: ApiError, context: Context): String {
        // Prefer JSON body parse first (error codes / structured messages).
        messageFromJsonBody(context, error.message)?.let { return it }

        // Codes in 200..299 are skipped so that a success status never maps to an error message;
        // the text is classified instead.
        error.code?.let { code ->
            if (code !in 200..299) {
                return messageForHttpStatus(context, code)
            }
        }

        return messageForText(context, error.message)
    }

    /**
     * Parses a JSON API error body and returns a user-facing message or null.
     * Maps known error codes (AUTH_FAILED, CONNECTION_LIMIT_REACHED, etc.) to localized strings.
     */
    fun messageFromJsonBody(context: Context, body: String?): String? {
        if (body.isNullOrBlank()) return null
        val trimmed = body.trim()
        // Only object bodies are parsed. Returning null lets callers fall back to the status or
        // text rules.
        if (!trimmed.startsWith("{")) return null

        val json = runCatching { JSONObject(trimmed) }.getOrNull() ?: return null
        // optString yields an empty string for a missing key, and takeIf turns that into null.
        val codeKey = json.optString("code").takeIf { !it.isBlank() }
        val resId = codeKey?.let { errorCodeToResId[it] }
        // For example, {"code":"RATE_LIMITED"} returns the rate-limited string without reading any
        // message field.
        if (resId != null) return context.getString(resId)

        // Try message, details, error
        val fromKeys = listOf("message", "details", "error")
            .map { json.optString(it) }
            .firstOrNull { it.isNotBlank() }
            ?: return null

        // Only return if it doesn't contain technical markers
        return if (genericErrorPattern.containsMatchIn(fromKeys)) {
            // For example, {"message":"HTTP 500 from upstream"} ends here because the pattern
            // finds "HTTP 500".
            context.getString(R.string.error_something_wrong)
        } else {
            fromKeys
        }
    }
}
