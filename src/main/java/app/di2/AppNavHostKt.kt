/*
 * The navigation host the sidebars wrap: a NavHost on the given controller whose graph is the
 * route table in app/ui5/NavHostLambda (kind 1). The two sidebar forms call it with and without
 * the content-animation flag; without animation, destinations switch with no transition. The two
 * flags are handed on to the route table, which gives them to the screens that read them.
 */
@file:JvmName("AppNavHostKt")

package app.di2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.ui5.NavHostLambda

/** Host used by the drawer-based sidebar, which never animates its content. */
@Composable
fun AppNavHost(navController: NavHostController, startDestination: String, isTelevision: Boolean) {
    AppNavHost(navController, startDestination, false, isTelevision)
}

/** Host used by the overlay sidebar; animateContent picks fades or instant switches. */
@Composable
fun AppNavHost(navController: NavHostController, startDestination: String, animateContent: Boolean, isTelevision: Boolean) {
    val routes = NavHostLambda(navController, animateContent, isTelevision, 1)
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { if (animateContent) fadeIn() else EnterTransition.None },
        exitTransition = { if (animateContent) fadeOut() else ExitTransition.None },
        popEnterTransition = { if (animateContent) fadeIn() else EnterTransition.None },
        popExitTransition = { if (animateContent) fadeOut() else ExitTransition.None },
    ) {
        routes.invoke(this)
    }
}
