package ui.model

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.geometry.Dimen

/** What a placeholder's size is worked out from: the screen density, the container's and the image's sizes. */
class LayoutInput(
    @JvmField val density: LayoutDensity,
    @JvmField val containerSize: State<Dimen>,
    @JvmField val imageSize: State<Dimen>,
) {
    /** Converts pixels to dp through the screen's Density. */
    class LayoutDensity(private val density: Density) {
        fun toDp(px: Float): Dp = with(density) { px.toDp() }
    }
}
