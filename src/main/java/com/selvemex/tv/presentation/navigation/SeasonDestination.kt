/*
 * Reads a season id from the route and shows that season's episodes, opening each chosen episode
 * in the series player.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.presentation.screens.season.SeasonDetailScreen

class SeasonDestination(private val navController: NavHostController) : AnimatedRouteContent {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // An absent seasonId becomes an empty string, which is still passed on.
        val seasonId = backStackEntry.arguments?.getString("seasonId").orEmpty()
        // Episode clicks use the episode's own series id, not anything from this route.
        SeasonDetailScreen(
            seasonId = seasonId,
            onNavigateBack = { navController.popBackStack() },
            onEpisodeClick = { episode -> navController.navigate(SeriesPlayer(episode.seriesId, episode.id)) }
        )
    }
}
