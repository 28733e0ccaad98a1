/*
 * Turns a size in dp and a width fraction into pixel values on a CacheDrawScope, then registers a
 * BorderDrawer with the two colors to draw with the content.
 */
package app.detail

import androidx.compose.ui.draw.CacheDrawScope

internal class GradientDrawLambda(
    private val sizeDp: Float,
    private val widthFraction: Float,
    private val startColor: Long,
    private val endColor: Long,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        val scope = arg as CacheDrawScope
        // Converts dp to pixels by density, so 4 dp at density 2.5 gives 10 px.
        val sizePx = scope.density * sizeDp
        // Both 32-bit halves of the packed value hold the same pixel size.
        val packedSize = (sizePx.toRawBits().toLong() shl 32) or (sizePx.toRawBits().toLong() and 0xffffffffL)
        // A fraction of 0.5 on a 400 px wide area gives 200 px.
        val width = scope.size.width * widthFraction
        return scope.onDrawWithContent(
            BorderDrawer(
                startColor,
                packedSize,
                endColor,
                width,
            )
        )
    }
}
