/*
 * Turns any Throwable into a display string, after logging it. HTTP errors are keyed by status
 * code. Socket, host and other I/O failures each get a connectivity message. For argument and
 * state exceptions, the exception's own message is preferred.
 */
package app.i18n

import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps internal and network errors to user-friendly messages
 */
public object ErrorMessages {

    /**
     * Converts an exception or throwable to a user-friendly message.
     */
    public fun toErrorMessage(e: Throwable): String {
        // Every throwable is logged here before mapping, including ones that map to fixed text.
        Timber.e(e, "Error occurred")

        // Branch order matters: SocketTimeoutException and UnknownHostException are both
        // IOException subclasses, so they must come before the general IOException branch.
        return when (e) {
            // Network and connectivity errors
            is HttpException -> {
                // Any unlisted code gets generic text with the number in it; for example, 418
                // yields "Server error (418). Please try again later.".
                when (e.code()) {
                    400 -> "Invalid request. Check the submitted data."
                    401 -> "Invalid credentials. Check your username and password."
                    403 -> "You do not have permission to perform this action."
                    404 -> "Resource not found. The service is unavailable."
                    408 -> "Request timeout. Please try again."
                    409 -> {
                        // Reading the error body may throw, and any exception becomes null. When
                        // the body contains the marker, the result is the marker string itself
                        // rather than a sentence.
                        val errorBody = try {
                            e.response()?.errorBody()?.string()
                        } catch (_: Exception) {
                            null
                        }
                        if (errorBody?.contains("device_limit_exceeded") == true) {
                            "device_limit_exceeded"
                        } else {
                            "Request conflict. Please try again."
                        }
                    }
                    429 -> "Too many requests. Please wait and try again."
                    500 -> "Internal server error. Please try again later."
                    502 -> "Server unavailable. Please try again later."
                    503 -> "Service temporarily unavailable."
                    else -> "Server error (${e.code()}). Please try again later."
                }
            }
            is SocketTimeoutException -> "Request timeout. Check your internet connection."
            is UnknownHostException -> "Unable to reach the server. Check your internet connection."
            is IOException -> "Connection error. Check your internet connection."

            // General errors
            is IllegalArgumentException -> e.message ?: "Invalid data provided."
            is IllegalStateException -> e.message ?: "Invalid application state."

            // Catch-all for unexpected errors
            else -> {
                // Here a blank message falls back to the generic text, whereas the two branches
                // above replace only a null message.
                e.message?.takeIf { it.isNotBlank() }
                    ?: "Unknown error. Please try again."
            }
        }
    }
}
