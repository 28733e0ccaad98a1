package com.selvemex.tv.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.selvemex.tv.data.local.datastore.TokenManager
import com.selvemex.tv.presentation.navigation.IPTVNavigation
import media.MediaConfig

/*
 * The two names IPTVAppContent.kt calls (the app under MainActivityContent's update dialog): the
 * start mark of the media side, then one navigation controller shared by the force-logout
 * collector and the navigation graph.
 */

/** The effect IPTVAppContent starts once on entering composition. */
internal suspend fun mainActivityLaunchedEffect() {
    MediaConfig.init(mapOf("stage" to "iptv_app_composed"))
}

/** Variant 0, the only one called: the navigation graph with the force-logout collector. */
internal class ComposableLambdaHolder(
    private val dataStore: TokenManager,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        check(variant == 0) { "variant $variant" }
        val navController = rememberNavController()
        ForceLogoutEffect(dataStore, navController)
        IPTVNavigation(navController)
    }
}
