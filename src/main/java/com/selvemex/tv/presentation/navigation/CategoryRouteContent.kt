/*
 * Renders the category screen for a navigation destination, taking the category id from the back
 * stack entry and wiring one back callback plus three player callbacks, each remembered against
 * the shared controller with its own numeric code.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import callbacks.AnimatedRouteContent
import com.selvemex.tv.presentation.screens.category.CategoryScreen

/**
 * Route content for categories.
 * Reads the category id from the back stack entry arguments.
 */
class CategoryRouteContent(
    private val navController: NavHostController
) : AnimatedRouteContent {
    
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A null arguments bundle or a missing key yields an empty string, so the screen always
        // receives a non-null title.
        val categoryId = entry.arguments?.getString("categoryId") ?: ""
        CategoryScreen(
            title = categoryId,
            onNavigateBack = remember(navController) { NavCommandLambda(navController, 12) },
            onNavigateToPlayer = remember(navController) { NavigationLambda(navController, 8) },
            onNavigateToSeriesPlayer = remember(navController) { NavigationLambda(navController, 9) },
            onNavigateToMoviePlayer = remember(navController) { NavigationLambda(navController, 10) }
        )
    }
}
