package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Label del botón de métricas.
 *
 * Muestra el estado actual de las métricas (On/Off).
 *
 * @property metricsEnabled Estado de habilitación de métricas
 */
class MetricsButtonLabel(
    private val metricsEnabled: Boolean
) {
    /**
     * Declared on RowScope, so it can only be called inside a row-like scope such as a Button's
     * content.
     */
    @Composable
    fun RowScope.Content() {
        Text(
            text = if (metricsEnabled) "Metricas On" else "Metricas Off",
            color = Color.White,
            fontSize = 13.sp
        )
    }
}
