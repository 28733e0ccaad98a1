/*
 * The navigate options of the catch-up player route (kind 20): open it single-top. The receiver
 * is the options builder, the library's NavOptionsBuilder or the d5.e0_2 that d5.a0_2.c hands over.
 */
package routes

import androidx.navigation.NavOptionsBuilder

class CatchupNavOptions(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val options = receiver as? d5.e0_2 ?: d5.e0_2(receiver as NavOptionsBuilder)
        options.b = true
    }
}
