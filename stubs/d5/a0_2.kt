/*
 * Stands in for androidx.navigation.NavHostController (shortened name used by the code): a
 * subtype of the library's controller, made as rememberNavController makes it (with the compose
 * and dialog navigators), with the library calls under the names the compiled callers use:
 * d navigate(route), c navigate(route, options), e popBackStack(), f popBackStack(route, inclusive).
 */
package d5

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

open class a0_2(context: Context) : NavHostController(context) {
    init {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

    /** navigate(route, builder) */
    fun c(route: String, builder: (NavOptionsBuilder) -> Unit) = navigate(route) { builder(this) }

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
