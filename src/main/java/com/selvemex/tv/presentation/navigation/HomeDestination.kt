package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.presentation.screens.home.HomeScreen

/**
 * Maps each home-screen callback to a navigation call. A rail category opens its own category page
 * (the id it hands on), but for the rail's events entry ("events"), which opens the events agenda;
 * movies opens the Movies route. Continue-watching items open ContentDetail, the same as a plain
 * content click.
 */
class HomeDestination(private val navController: NavHostController) : AnimatedRouteContent {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        HomeScreen(
            onNavigateToDetail = { contentId -> navController.navigate(ContentDetail(contentId)) },
            onNavigateToPlayer = { contentId -> navController.navigate(Player(contentId)) },
            onNavigateToCategory = { categoryId -> navController.navigate(if (categoryId == "events") "events" else "category/$categoryId") },
            onNavigateToSearch = { navController.navigate("search") },
            onNavigateToSettings = { navController.navigate("settings") },
            onNavigateToLiveTv = { navController.navigate("live_tv") },
            onNavigateToMovies = { navController.navigate(Movies) },
            onContentClick = { item -> navController.navigate(ContentDetail(item.id)) },
            onTrailerClick = { item -> navController.navigate(ContentDetail(item.id)) },
            onItemClickEvent = { _, _ -> }
        )
    }
}
