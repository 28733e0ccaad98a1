/*
 * The text shown for a failed load: the error's own message, or the generic connection error
 * string when the load gave none.
 */
package errors

import android.content.Context
import com.selvemex.tv.R

fun localizedErrorMessage(context: Context, error: String): String =
    error.ifBlank { context.getString(R.string.error_connection_generic) }
