/*
 * Renders the metrics toggle label as white 13 sp text, worded from the flag given at
 * construction.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Label of the metrics toggle button in the fullscreen schedule debug overlay.
 */
internal class MetricsButtonContent(
  private val isMetricsOn: Boolean
) {
  @Composable
  operator fun invoke(
    scope: RowScope
  ) {
    // The label changes only when a new instance is built, as isMetricsOn is not state.
    Text(
      text =
        if (isMetricsOn) {
          "Metricas On"
        } else {
          "Metricas Off"
        },
      color = Color.White,
      fontSize = 13.sp
    )
  }
}
