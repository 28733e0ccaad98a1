/*
 * Defines a ColumnScope lambda that draws the waiting state shown while a device is being
 * activated. It stacks a spinner over a main message and a dimmer hint, all centred in a column
 * with 32dp padding and 16dp gaps.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import app.ui.theme.AppColors

/**
 * Функция: Содержимое карточки с индикатором загрузки во время активации устройства.
 */
val ActivatingDeviceContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No progress value is passed, so the indicator spins without end instead of showing a
        // fraction; it uses the app accent colour.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = AppColors.Accent,
            strokeWidth = 4.dp
        )
        // Main message in full white and medium weight, loaded from string resources so it follows
        // the app's locale.
        Text(
            text = stringResource(R.string.activating_device_long),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium
        )
        // Secondary hint at 70% alpha, so it reads as less important than the message above.
        Text(
            text = stringResource(R.string.please_wait),
            color = Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
