/*
 * Stands in for the Timber-backed log facade AuthInterceptor calls (its messages were stripped from
 * the build, leaving the calls): hands on to timber.log.Timber.
 */
package logging

import timber.log.Timber

object AppLog {
    fun warn(code: Int? = null) = Timber.w("auth warning%s", code?.let { " (HTTP $it)" } ?: "")

    fun error() = Timber.e("auth error")
}
