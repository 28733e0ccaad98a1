/*
 * Stands in for androidx.navigation.NavHostController (shortened name used by the code): a
 * subtype of the library's controller, made as rememberNavController makes it (with the compose
 * and dialog navigators), with the library calls under the names the compiled callers use:
 * d navigate(route), c navigate(route, options) with the options as a d5.e0_2, e popBackStack(),
 * f popBackStack(route, inclusive), a getBackStackEntry(route) and b() currentBackStackEntry, both
 * as d5.j; a_3 is the controller's context.
 */
package d5

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

open class a0_2(context: Context) : NavHostController(context) {
    init {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

    /** navigate(route, builder); the builder is handed over as a d5.e0_2 */
    fun c(route: String, builder: (e0_2) -> Any?) = navigate(route) { builder(e0_2(this)) }

    /** getBackStackEntry(route) */
    fun a(route: String): j = j(getBackStackEntry(route))

    /** currentBackStackEntry */
    fun b(): j? = currentBackStackEntry?.let { j(it) }

    /** context */
    val a_3: Context get() = context

    /** popBackStack() */
    fun e(): Boolean = popBackStack()

    companion object {
        /** navigate(route) */
        @JvmStatic fun d(controller: a0_2, route: String) = controller.navigate(route)

        /** popBackStack(route, inclusive) */
        @JvmStatic fun f(controller: a0_2, route: String, inclusive: Boolean): Boolean =
            controller.popBackStack(route, inclusive)
    }
}
