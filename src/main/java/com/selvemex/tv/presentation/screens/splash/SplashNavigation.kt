package com.selvemex.tv.presentation.screens.splash

import androidx.compose.runtime.State
import callbacks.ClickAction
import kotlinx.coroutines.delay

/**
 * Navigation from the splash screen.
 *
 * Once [authState] is ready, navigates to onboarding when the user is not logged in
 * or still needs onboarding; otherwise navigates to home or setup after a short delay.
 */
suspend fun splashNavigation(
    onNavigateToOnboarding: ClickAction,
    onNavigateToSetup: ClickAction,
    onNavigateToHome: ClickAction,
    authState: State<AuthRepositoryImpl>
) {
    // Only navigate once the state is ready.
    if (!authState.value.isReady) return

    // A logged-out user always goes to onboarding, whatever needsOnboarding says.
    val needsOnboarding = !authState.value.isLoggedIn || authState.value.needsOnboarding

    if (needsOnboarding) {
        // Onboarding opens at once, while home and setup wait 500 ms first.
        onNavigateToOnboarding()
    } else {
        if (authState.value.isSetupComplete) {
            delay(500)
            onNavigateToHome()
        } else {
            delay(500)
            onNavigateToSetup()
        }
    }
}
