/*
 * Stands in for the glass modifier built on the haze blur library (not served here): plain, it
 * adds no blur or tint, so the sidebar draws its own gradient without the frosted layer.
 */
package haze

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.haze.HazeSourceState

@Suppress("UNUSED_PARAMETER")
fun hazeGlass(state: HazeSourceState, shape: RoundedCornerShape, tint: Color, blurRadius: Dp, noiseFactor: Float): Modifier =
    Modifier
