/*
 * Renders the user login screen as animated route content, handing it one callback built from the
 * shared navigation controller and command code 3.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import callbacks.AnimatedRouteContent
import com.selvemex.tv.presentation.screens.auth.UserLoginScreen

/**
 * Route content for the user login screen.
 */
class AuthRouteContent(
    private val navController: NavHostController
) : AnimatedRouteContent {
    
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // remember keyed on navController builds the callback once and reuses it across
        // recompositions until a different controller instance is supplied.
        UserLoginScreen(
            onNavigateToDeviceRegistration = remember(navController) { NavCommandLambda(navController, 3) }
        )
    }
}
