/*
 * Stands in for the push code's logger (shortened name used by the code), whose calls carry no
 * message: p() marks a failed push-config or Firebase step, o() a refused token registration;
 * each hands one line on to timber.log.Timber.
 */
package e7

import timber.log.Timber

object g_2 {
    @JvmStatic fun p() = Timber.w("push: request failed")

    /** a preferences file failed to open (its caller resets and opens it again) */
    @JvmStatic fun m() = Timber.w("preferences: open failed")

    @JvmStatic fun o() = Timber.w("push: token registration refused")

    /** The same calls with their format arguments (an HTTP status, or none), logged after the text. */
    @JvmStatic fun p(args: Array<out Any?>) = Timber.w("request failed %s", args.joinToString())

    @JvmStatic fun o(args: Array<out Any?>) = Timber.w("request refused %s", args.joinToString())

    /** A failed heartbeat answer: its HTTP code and the consecutive failures so far. */
    @JvmStatic fun o(code: Int, failures: Int) = Timber.w("heartbeat: HTTP %d (%d in a row)", code, failures)

    /** A heartbeat that threw: the consecutive failures so far. */
    @JvmStatic fun p(failures: Int) = Timber.w("heartbeat: request failed (%d in a row)", failures)
}
