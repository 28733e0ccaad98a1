/*
 * Stands in for the shortened log facade (s0.Logger): hands each message on to timber.log.Timber.
 */
package s0

import timber.log.Timber

object Logger {
    @JvmStatic
    fun log(message: String) = Timber.d(message)
}
