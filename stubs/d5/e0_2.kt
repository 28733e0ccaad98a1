/*
 * Stands in for androidx.navigation.NavOptionsBuilder (shortened name used by the code): wraps the
 * library's builder that a0_2.c hands over (the library's class is final). b is launchSingleTop,
 * c restoreState, and a(route, block) popUpTo(route) with the block given the library's
 * PopUpToBuilder as a d5.o0_2.
 */
package d5

import androidx.navigation.NavOptionsBuilder

class e0_2(@JvmField val builder: NavOptionsBuilder) {
    var b: Boolean
        get() = builder.launchSingleTop
        set(value) {
            builder.launchSingleTop = value
        }

    var c: Boolean
        get() = builder.restoreState
        set(value) {
            builder.restoreState = value
        }

    /** popUpTo(route) { block(this) } */
    fun a(route: String, block: (o0_2) -> Any?) = builder.popUpTo(route) { block(o0_2(this)) }
}
