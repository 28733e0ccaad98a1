/*
 * Stands in for androidx.compose.animation.AnimatedContentTransitionScope (shortened name used by
 * the code): wraps the library's scope of a NavHost transition; b() is the initial back stack
 * entry and c() the target one, each handed over as d5.j.
 */
package r

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

class q_2(@JvmField val scope: AnimatedContentTransitionScope<NavBackStackEntry>) {
    fun b(): Any = d5.j(scope.initialState)

    fun c(): Any = d5.j(scope.targetState)
}
