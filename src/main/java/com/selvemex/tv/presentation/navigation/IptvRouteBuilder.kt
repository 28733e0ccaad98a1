/*
 * Renders one of several IPTV screens chosen by the route index fixed at construction, so each
 * destination in the graph gets its own instance. Screens that need route data read it from the
 * back stack entry's arguments, with defaults for absent values, and every navigation callback is
 * remembered against the shared controller paired with a numeric command code. Indices 0 to 6 map
 * to specific screens and any other value renders the general player. The live TV branch adapts
 * its channel callback by passing the selected item's id to a navigation lambda created on each
 * call.
 */
package com.selvemex.tv.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import callbacks.AnimatedRouteContent
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.presentation.screens.auth.ActivationScreen
import com.selvemex.tv.presentation.screens.auth.DeviceRegistrationRoute
import com.selvemex.tv.presentation.screens.livetv.LiveTVDirectScreen
import com.selvemex.tv.presentation.screens.player.EpisodicPlayerScreen
import com.selvemex.tv.presentation.screens.player.playerScreen
import com.selvemex.tv.presentation.screens.settings.DeviceManagementScreen
import com.selvemex.tv.presentation.screens.splash.SplashScreen

/**
 * Route content for the IPTV navigation graph, selected by route index.
 * Reads the route arguments from the back stack entry where a screen needs them.
 */
class IptvRouteBuilder(
    private val navController: NavHostController,
    private val routeIndex: Int
) : AnimatedRouteContent {
    
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // routeIndex never changes for an instance, so recomposition always renders the same
        // branch.
        when (routeIndex) {
            0 -> SplashScreen(
                onNavigateToAuth = remember(navController) { NavCommandLambda(navController, 0) },
                onNavigateToHome = remember(navController) { NavCommandLambda(navController, 1) },
                onNavigateToDeviceRegistration = remember(navController) { NavCommandLambda(navController, 2) }
            )
            1 -> DeviceRegistrationRoute(
                onNavigateBack = remember(navController) { NavCommandLambda(navController, 4) }
            )
            2 -> {
                val token = entry.arguments?.getString("token") ?: ""
                ActivationScreen(
                    token = token,
                    onNavigateBack = remember(navController) { NavCommandLambda(navController, 5) }
                )
            }
            // Index 3 opens the episodic player with only a content id, leaving episode and
            // autoplay at the screen's own defaults.
            3 -> {
                val contentId = entry.arguments?.getString("contentId") ?: ""
                EpisodicPlayerScreen(
                    contentId = contentId,
                    onNavigateBack = remember(navController) { NavCommandLambda(navController, 10) }
                )
            }
            4 -> {
                val contentId = entry.arguments?.getString("contentId") ?: ""
                // episodeId stays null when absent rather than defaulting to an empty string.
                val episodeId = entry.arguments?.getString("episodeId")
                // Bundle.getBoolean already returns false for a missing key, so the elvis default
                // only applies when the arguments bundle itself is null.
                val startFromBeginning = entry.arguments?.getBoolean("startFromBeginning") ?: false
                EpisodicPlayerScreen(
                    contentId = contentId,
                    episodeId = episodeId,
                    autoplay = startFromBeginning,
                    onNavigateBack = remember(navController) { NavCommandLambda(navController, 11) }
                )
            }
            5 -> DeviceManagementScreen(
                onNavigateBack = remember(navController) { NavCommandLambda(navController, 16) }
            )
            
            // Live TV
            6 -> LiveTVDirectScreen(
                onNavigateToPlayer = remember(navController) { { channel: ContentItem -> NavigationLambda(navController, 16)(channel.id) } },
                onNavigateBack = remember(navController) { NavCommandLambda(navController, 21) }
            )
            else -> {
                // contentId and type fall back to an empty string and "content" respectively when
                // absent.
                val contentId = entry.arguments?.getString("contentId") ?: ""
                val type = entry.arguments?.getString("type") ?: "content"
                // toLongOrNull turns a missing or non-numeric id into null, e.g. "42" becomes 42L
                // while "abc" becomes null, so bad input does not throw here.
                val streamLinkId = entry.arguments?.getString("streamLinkId")?.toLongOrNull()
                val startFromBeginning = entry.arguments?.getBoolean("startFromBeginning") ?: false
                playerScreen(
                    contentId = contentId,
                    type = type,
                    streamLinkId = streamLinkId,
                    startFromBeginning = startFromBeginning,
                    onNavigateBack = remember(navController) { NavCommandLambda(navController, 25) },
                    onNavigateToCategory = remember(navController) { NavCommandLambda(navController, 26) }
                )
            }
        }
    }
}
