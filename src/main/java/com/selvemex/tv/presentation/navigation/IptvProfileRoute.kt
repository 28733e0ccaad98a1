/*
 * Renders the profile destination inside animated navigation and turns ProfileScreen's callbacks
 * into controller actions: back pops with navigateUp, while settings and parental controls push
 * routes from IptvSettingsRoute.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.presentation.screens.profile.ProfileScreen

internal class IptvProfileRoute(
    private val navController: NavHostController,
) : AnimatedRouteContent {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The fourth argument is passed by position as null, so what it disables depends on
        // ProfileScreen's parameter order.
        ProfileScreen(
            onNavigateBack = { navController.navigateUp() },
            onNavigateToSettings = { navController.navigate(IptvSettingsRoute.SETTINGS) },
            onNavigateToParentalControls = { navController.navigate(IptvSettingsRoute.PARENTAL_SETTINGS) },
            null,
        )
    }
}
