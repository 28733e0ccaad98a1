/*
 * Converts the configured Dp values to pixels inside the draw scope and places a 2 dp line by
 * whole minutes elapsed, which toMinutes truncates.
 */
package app.player2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.Duration
import java.time.LocalDateTime

// Draws a vertical line at the current time, measured from the first entry of the timeline.
class NowLineDrawer(
    private val density: Dp,
    private val fontScale: Dp,
    private val currentTime: Dp,
    private val categories: List<LocalDateTime>,
    private val state: LocalDateTime,
    private val limit: u.u1_2,
    private val items: Color,
) : (DrawScope) -> Unit {
    override fun invoke(page: DrawScope) {
        with(page) {
            // density is the width of one hour and currentTime the x where the timeline starts,
            // both in pixels here; fontScale becomes the line's top y.
            val density = this@NowLineDrawer.density.toPx()
            val currentTime = this@NowLineDrawer.currentTime.toPx()
            val state = this@NowLineDrawer.fontScale.toPx()
            // An empty timeline draws nothing.
            val startTime = categories.firstOrNull() ?: return
            val minutes = Duration.between(startTime, this@NowLineDrawer.state).toMinutes().toFloat()
            // Example: 90 minutes with 200 px per hour and a 100 px start give 400 px, minus
            // limit.a.e().
            val density3 = minutes / 60f * density + currentTime - limit.a.e()
            // A time before the first entry gives a negative offset and lands left of the start,
            // so it is skipped too.
            if (density3 < currentTime || density3 > size.width) {
                return
            }
            drawLine(
                color = items,
                start = Offset(density3, state),
                end = Offset(density3, size.height),
                strokeWidth = 2.dp.toPx(),
            )
        }
    }
}
