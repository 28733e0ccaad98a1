/*
 * A failure as the message shown to the user: ErrorMessages' mapping (no connection, timeout, HTTP
 * status, or the generic text for technical wording).
 */
package app.errors

import android.content.Context
import app.error.ErrorMessages

fun Throwable.toUserMessage(context: Context): String = ErrorMessages.messageForThrowable(this, context)
