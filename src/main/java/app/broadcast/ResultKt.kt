/*
 * Small shared helpers the compiled callers reach as ResultKt: logError logs a failure that the
 * caller has caught and goes on past.
 */
package app.broadcast

import timber.log.Timber

object ResultKt {
    @JvmStatic
    fun logError(error: Throwable) {
        Timber.e(error)
    }
}
