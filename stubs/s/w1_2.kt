/*
 * Stands in for a shrinker-merged navigate-options lambda class under its shortened name (the
 * argument picks the body). Kind 20 (the stream route a playback detail opens) opens the route
 * single-top. The receiver is the options builder: the library's NavOptionsBuilder, or the
 * d5.e0_2 that d5.a0_2.c hands over.
 */
package s

import androidx.navigation.NavOptionsBuilder

class w1_2(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        if (kind != 20) throw IllegalArgumentException("s.w1_2 kind $kind")
        val options = receiver as? d5.e0_2 ?: d5.e0_2(receiver as NavOptionsBuilder)
        options.b = true
    }
}
