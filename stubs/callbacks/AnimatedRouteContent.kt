// Stands in for the function type `@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit`
// (a navigation-compose destination's content), under the shortened name the route classes
// implement; written in its non-extension form, which Kotlin accepts as a supertype.
package callbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

interface AnimatedRouteContent : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry)

    /**
     * The call navigation-compose makes (Function4.invoke(scope, entry, composer, changed)) once
     * the Compose compiler has given the content its composer parameters: the compiler writes no
     * such bridge for a class that implements a composable function type, so it is written here
     * and hands the call to the class's composable invoke.
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = AnimatedRouteContentBridge.invoke(this, p1, p2, p3, p4)
}
