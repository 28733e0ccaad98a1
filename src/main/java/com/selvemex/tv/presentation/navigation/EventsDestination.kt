package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.presentation.screens.events.EventsScreen

class EventsDestination(private val navController: NavHostController) : AnimatedRouteContent {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // An event plays through the same Player route as a live channel, keyed by the event's own
        // id.
        EventsScreen(
            onEventClick = { event -> navController.navigate(Player(event.id)) },
            onFocusStateChange = { }
        )
    }
}
