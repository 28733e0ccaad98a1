package com.selvemex.tv.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.selvemex.tv.data.local.datastore.TokenManager

/**
 * Collects force-logout events from the data store and hands them to [ForceLogoutHandler].
 */
@Composable
internal fun ForceLogoutEffect(
    dataStore: TokenManager,
    navController: NavHostController
) {
    // The Unit key keeps a single collector while this is composed; it is cancelled when the
    // composable leaves composition.
    LaunchedEffect(Unit) {
        dataStore.eventSource.collect(ForceLogoutHandler(navController))
    }
}
