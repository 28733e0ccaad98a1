package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.presentation.screens.events.EventsScreen

class EventsDestination(private val navController: NavHostController) : AnimatedRouteContent {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // An event plays through the Player route as a schedule stream, keyed by its schedule id
        // (NavigationLambda case 15).
        EventsScreen(
            onEventClick = { event -> NavigationLambda(navController, 15)(event.scheduleId) },
            onNavigateBack = { navController.popBackStack() }
        )
    }
}
