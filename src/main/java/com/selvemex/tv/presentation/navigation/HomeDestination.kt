package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvemex.tv.presentation.screens.home.HomeScreen

/**
 * Maps each home-screen callback to a navigation call. Genre, main-category, category and
 * view-all-movies clicks all open the same Movies route. Continue-watching items open
 * ContentDetail, the same as a plain content click.
 */
class HomeDestination(private val navController: NavHostController) : AnimatedRouteContent {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        HomeScreen(
            onContentClick = { contentId -> navController.navigate(ContentDetail(contentId)) },
            onMovieFetchClick = { contentId -> navController.navigate(ContentDetail(contentId)) },
            onProviderClick = { providerName -> navController.navigate(SeriesProvider(providerName)) },
            onGenreClick = { navController.navigate(Movies) },
            onMainCategoryClick = { navController.navigate(Movies) },
            onViewAllMovies = { navController.navigate(Movies) },
            onViewAllSeries = { navController.navigate(Series) },
            onCategoryClick = { category -> navController.navigate(Movies) },
            onSearchFocusChanged = { },
            onContinueItemClick = { contentId, progress -> navController.navigate(ContentDetail(contentId)) }
        )
    }
}
