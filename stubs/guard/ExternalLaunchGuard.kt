/*
 * Stands in for the shortened holder of static state qe.h0_2 under the name MainFlowCollector
 * imports: pending is the same flag as qe.h0_2.f, set before a system screen (the VPN consent) is
 * launched so that MainActivity.onStop leaves the secure session alone; onStart clears it.
 */
package guard

object ExternalLaunchGuard {
    var pending: Boolean
        get() = qe.h0_2.f
        set(value) {
            qe.h0_2.f = value
        }
}
