/*
 * Renders the detail screen for the content id taken from the back-stack arguments and turns its
 * callbacks into navigation calls: back pops the stack, play builds a Player route with query
 * flags, and a season click opens either a season page or series detail.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.presentation.screens.detail.DetailScreen

class DetailDestination(private val navController: NavHostController) : AnimatedRouteContent {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing argument bundle or key yields an empty id rather than null.
        val contentId = backStackEntry.arguments?.getString("contentId").orEmpty()
        DetailScreen(
            contentId = contentId,
            onNavigateBack = { navController.popBackStack() },
            onNavigateToPlayer = { mediaId, streamLinkId, startFromBeginning -> navController.navigate(Player(mediaId) + "?startFromBeginning=$startFromBeginning" + (streamLinkId?.let { "&streamLinkId=$it" } ?: "")) },
            // The seasons tab passes a Season; Watch now on a series passes the series id.
            onSeasonClick = { item: Any -> navController.navigate(if (item is Season) "season_detail/${item.id}" else SeriesDetail(item)) }
        )
    }
}
