/*
 * Builds the app's navigation host on the given controller, opening at the "splash" route, with
 * destinations registered by NavigationLambda.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import timber.log.Timber

/**
 * Navigation graph for the IPTV app.
 */
@Composable
fun IPTVNavigation(navController: NavHostController) {
    Timber.d("Setting up IPTV Navigation")
    NavHost(
        navController = navController,
        startDestination = "splash",
        builder = NavigationLambda(navController, 0),
    )
}
