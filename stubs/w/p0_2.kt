/*
 * Stands in for a foundation composable under a shortened name that its one caller
 * (app/di2/MainScreenLambda, after the main surface) does not identify: a(null, null, composer,
 * changed) with both parameters left null. It emits nothing.
 */
package w

object p0_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(first: Any?, second: Any?, composer: b1.u_2, changed: Int) {}
}
