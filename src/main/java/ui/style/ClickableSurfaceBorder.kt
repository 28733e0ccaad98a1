package ui.style

import androidx.compose.foundation.BorderStroke

/**
 * Border stroke applied to the surface in each interaction state.
 */
data class ClickableSurfaceBorder(
    val border: BorderStroke,
    val focusedBorder: BorderStroke,
    val pressedBorder: BorderStroke,
    val disabledBorder: BorderStroke,
    val focusedDisabledBorder: BorderStroke,
)
