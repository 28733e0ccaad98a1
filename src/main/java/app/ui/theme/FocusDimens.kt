package app.ui.theme

import androidx.compose.ui.unit.dp

/** Elevations and padding for the Google-TV focus effect (FocusModifier, GlowLayerBlock). */
object FocusDimens {
    val baseElevation = 0.dp
    val focusedElevation = 8.dp
    val pressedElevation = 2.dp
    val glowElevation = 16.dp
    val focusPadding = 4.dp
}
