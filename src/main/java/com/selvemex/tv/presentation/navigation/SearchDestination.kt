/*
 * Hosts the search screen and sends each kind of result to its own route: on-demand content to
 * detail, series to series detail, and channels to the player.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.presentation.screens.search.SearchScreen

class SearchDestination(private val navController: NavHostController) : AnimatedRouteContent {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Filter clicks do nothing here, and no argument is read from the back-stack entry.
        SearchScreen(
            onBack = { navController.popBackStack() },
            onVodClick = { contentId -> navController.navigate(ContentDetail(contentId)) },
            onSeriesClick = { seriesId -> navController.navigate(SeriesDetail(seriesId)) },
            onChannelClick = { channelId -> navController.navigate(Player(channelId)) },
            onFilterClick = { }
        )
    }
}
