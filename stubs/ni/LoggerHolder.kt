/*
 * Stands in for the security code's Timber logger holder (ni.LoggerHolder): hands each message on to
 * timber.log.Timber.
 */
package ni

import timber.log.Timber

object LoggerHolder {
    fun logError(message: String) = Timber.e(message)

    fun logWarning(message: String) = Timber.w(message)
}
