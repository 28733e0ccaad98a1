/*
 * Renders the settings screen as animated route content, giving it three navigation callbacks that
 * each pair the shared controller with a distinct command code.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import callbacks.AnimatedRouteContent
import com.selvemex.tv.presentation.screens.settings.GoogleTVSettingsScreen

/**
 * Route content for the settings screen.
 */
class SettingsRouteContent(
    private val navController: NavHostController
) : AnimatedRouteContent {
    
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each callback is a separately remembered value, so all three are created on first
        // composition and kept while navController stays the same instance.
        GoogleTVSettingsScreen(
            onNavigateBack = remember(navController) { NavCommandLambda(navController, 13) },
            onNavigateToLogin = remember(navController) { NavCommandLambda(navController, 14) },
            onNavigateToDevices = remember(navController) { NavCommandLambda(navController, 15) }
        )
    }
}
