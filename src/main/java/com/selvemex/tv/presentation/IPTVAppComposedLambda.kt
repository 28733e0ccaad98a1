/*
 * Builds the root composable tree. IPTVContentApp remembers one navigation controller and passes
 * it to IPTVApp, which attaches the force-logout listener to it and then hands it to
 * IPTVNavigation.
 */
package com.selvemex.tv.presentation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.selvemex.tv.data.local.datastore.TokenManager
import media.MediaConfig
import com.selvemex.tv.presentation.navigation.IPTVNavigation

@Composable
fun IPTVContentApp(dataStore: TokenManager, activity: Activity) {
    val navController = rememberNavController()

    IPTVApp(dataStore, activity, navController)

}

@Composable
fun IPTVApp(dataStore: TokenManager, activity: Activity, navController: NavHostController) {

    // This is keyed on Unit, so the block runs once when IPTVApp enters composition and does not
    // run again on recomposition.
    LaunchedEffect(Unit) {
        MediaConfig.init(mapOf("stage" to "iptv_app_composed"))
        MediaConfig.init(mapOf("stage" to "iptv_app_composed"))
    }

    ForceLogoutEffect(dataStore, navController)

    IPTVNavigation(
        navController = navController
    )
}
