/*
 * Where the UI hands a failure it catches and goes on past (a focus request on a node not yet
 * attached, …): it is logged.
 */
package app.errors

import timber.log.Timber

object ErrorHandler {
    fun handle(error: Throwable) {
        Timber.e(error)
    }
}
