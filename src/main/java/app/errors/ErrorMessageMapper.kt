/*
 * Logs any throwable and turns it into a user-facing string by testing its type in a fixed order.
 * The app's own network, auth and content exceptions keep their message, Retrofit HTTP errors map
 * by status code, and socket-level IO errors get fixed text. Anything else falls back to its own
 * message or a generic one.
 */
package app.errors

import com.selvemex.tv.core.error.AuthException
import com.selvemex.tv.core.error.ContentException
import com.selvemex.tv.core.error.NetworkException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import strings.ComposeNodeHelper
import timber.log.Timber
import javax.inject.Inject

class ErrorMessageMapper @Inject constructor() {
    /** Logs the failure and maps it to a message shown to the user. */
    fun toUserMessage(throwable: Throwable): String {
        Timber.Forest.e(
            throwable,
            androidx.compose.foundation.text.b_2.A("Error occurred: ", throwable.message))
        // UnknownHostException and SocketTimeoutException are IOException subclasses, so they must
        // stay above the IOException test or they would read "Connection error".
        return when {
            throwable is NetworkException -> throwable.message ?: "Network error"
            throwable is AuthException -> throwable.message ?: "Authentication error"
            throwable is ContentException -> throwable.message ?: "Content error"
            // An unlisted status such as 418 goes to ComposeNodeHelper.concat with the code
            // between "Network error (" and ")".
            throwable is HttpException ->
                when (val code = throwable.code()) {
                    400 -> "Invalid request. Check your input."
                    401 -> "Unauthorized. Please sign in again."
                    403 -> "Access denied"
                    404 -> "Content not found"
                    408 -> "Request timeout"
                    429 -> "Too many requests. Please try again later."
                    500 -> "Server error. Please try again later."
                    502, 503 -> "Service unavailable"
                    else -> ComposeNodeHelper.concat("Network error (", code, ")")
                }
            throwable is UnknownHostException -> "No internet connection"
            throwable is SocketTimeoutException -> "Request timeout"
            throwable is IOException -> "Connection error"
            !throwable.message.isNullOrBlank() -> throwable.message!!
            else -> "Unknown error. Please try again."
        }
    }
}
