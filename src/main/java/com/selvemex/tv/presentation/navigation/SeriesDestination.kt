/*
 * Unpacks a series id and optional resume state from the route arguments, then shows the series
 * detail screen with two episode-play actions bound to that id, one playing normally and one
 * starting from the beginning.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.presentation.screens.series.seriesDetailScreen

class SeriesDestination(private val navController: NavHostController) : AnimatedRouteContent {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val contentId = backStackEntry.arguments?.getString("contentId").orEmpty()
        val resumeEpisodeId = backStackEntry.arguments?.getString("resumeEpisodeId").orEmpty()
        // Bundle.getFloat already returns 0 for an absent key, so the fallback only covers a
        // missing bundle.
        val resumeProgress = backStackEntry.arguments?.getFloat("resumeProgress") ?: 0.0f
        // Non-positive season/episode numbers mean there is nothing to resume
        val resumeSeason = backStackEntry.arguments?.getInt("resumeSeason")?.takeIf { it > 0 }
        // Bundle.getInt returns 0 for an absent key, so a missing resume number also becomes null
        // here.
        val resumeEpisode = backStackEntry.arguments?.getInt("resumeEpisode")?.takeIf { it > 0 }
        val resumeEpisodeTitle = backStackEntry.arguments?.getString("resumeEpisodeTitle").orEmpty()
        // Remembered per navController and contentId so the same action instances survive
        // recomposition; variant 0 navigates plainly, and variant 1 adds startFromBeginning=true.
        val playEpisode = remember(navController, contentId) { EpisodePlayerAction(navController, contentId, 0) }
        val playEpisodeFromBeginning =
            remember(navController, contentId) { EpisodePlayerAction(navController, contentId, 1) }
        seriesDetailScreen(
            seriesId = contentId,
            resumeEpisodeId = resumeEpisodeId,
            resumeProgress = resumeProgress,
            resumeSeason = resumeSeason,
            resumeEpisode = resumeEpisode,
            resumeEpisodeTitle = resumeEpisodeTitle,
            onBack = { navController.popBackStack() },
            playEpisode = playEpisode,
            playEpisodeFromBeginning = playEpisodeFromBeginning,
        )
    }
}
