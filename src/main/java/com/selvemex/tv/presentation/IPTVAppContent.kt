/*
 * Root content holder that starts the activity-level launched effect once and draws the app on a
 * full-screen surface in the theme's background colour.
 */
package com.selvemex.tv.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.selvemex.tv.data.local.datastore.TokenManager

class IPTVAppContent(
    val dataStore: TokenManager,
) {
    @Composable
    operator fun invoke() {
        // Keyed on Unit, so the effect runs once on entering composition and is not restarted by
        // recomposition.
        LaunchedEffect(Unit) {
            mainActivityLaunchedEffect()
        }

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            ComposableLambdaHolder(dataStore, 0).invoke()
        }
    }
}
