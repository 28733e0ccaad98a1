package com.selvemex.tv.presentation.screens.splash

import androidx.compose.runtime.State
import callbacks.ClickAction
import kotlinx.coroutines.delay

/**
 * Timeout for the splash screen.
 *
 * Calls [onTimeout] if [authState] is still not ready after 5 seconds.
 */
suspend fun splashTimeout(
    onTimeout: ClickAction,
    authState: State<AuthRepositoryImpl>
) {
    delay(5000)
    // Readiness is checked once, after 5000 ms. If the state is ready by then, nothing happens.
    if (!authState.value.isReady) {
        onTimeout()
    }
}
