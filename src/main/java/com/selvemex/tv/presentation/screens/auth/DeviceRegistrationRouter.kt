package com.selvemex.tv.presentation.screens.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Функция: Маршрут регистрации устройства, показывающий экран активации.
 */
@Composable
fun DeviceRegistrationRouter(
    modifier: Modifier = Modifier,
    onNavigateToHome: () -> Unit
) {
    // Activation success goes straight to home, with no other step in between.
    TvActivationScreen(
        onActivated = onNavigateToHome,
        modifier = modifier
    )
}
