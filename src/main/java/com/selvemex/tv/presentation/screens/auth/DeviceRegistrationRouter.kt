/*
 * Wraps TvActivationScreen as a route; JvmName makes Java see these functions under a
 * DeviceRegistrationRouter class.
 */
@file:JvmName("DeviceRegistrationRouter")

package com.selvemex.tv.presentation.screens.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Функция: Маршрут регистрации устройства, показывающий экран активации.
 */
@Composable
fun DeviceRegistrationRoute(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit
) {
    // The screen's home callback is wired to onNavigateBack.
    TvActivationScreen(
        onNavigateToHome = onNavigateBack,
        modifier = modifier
    )
}
