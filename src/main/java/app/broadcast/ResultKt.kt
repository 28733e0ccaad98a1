/*
 * Small shared helpers the compiled callers reach as ResultKt: logError logs a failure that the
 * caller has caught and goes on past; throwOnFailure is kotlin.ResultKt's check on the result a
 * compiled suspend body resumes with (a failure rethrows its exception), through sb.f_2.
 */
package app.broadcast

import timber.log.Timber

object ResultKt {
    @JvmStatic
    fun logError(error: Throwable) {
        Timber.e(error)
    }

    @JvmStatic
    fun throwOnFailure(result: Any?) = sb.f_2.A(result)
}
