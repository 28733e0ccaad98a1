/*
 * Shows the live TV screen and wires its two callbacks to navigation: back pops the stack and a
 * channel click opens playback.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.presentation.screens.livetv.LiveTVScreen

/**
 * Takes no route arguments; the back-stack entry and animation scope are passed in but not read.
 */
class LiveTvDestination(private val navController: NavHostController) : AnimatedRouteContent {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Channel clicks go straight to the Player route keyed by channel id.
        LiveTVScreen(
            onChannelClick = { channel -> navController.navigate(Player(channel.id)) },
            onNavigateBack = { navController.popBackStack() }
        )
    }
}
