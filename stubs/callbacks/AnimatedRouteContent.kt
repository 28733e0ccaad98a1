// Stands in for the function type `@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit`
// (a navigation-compose destination's content), under the shortened name the route classes
// implement; written in its non-extension form, which Kotlin accepts as a supertype.
package callbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

interface AnimatedRouteContent : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
