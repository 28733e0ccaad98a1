/*
 * Stands in for the constructor of androidx.compose.ui.graphics.drawscope.Stroke under its
 * shortened name, in the compiled default form Stroke(width, miter, cap, join, pathEffect, mask):
 * a set mask bit 2 takes the library's miter (4f), 4 the Butt cap, 8 the Miter join, 16 no path
 * effect.
 */
package y1

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

fun h_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: Any?, mask: Int): Stroke = Stroke(
    width = width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
    join = if (mask and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    pathEffect = if (mask and 16 != 0) null else pathEffect as androidx.compose.ui.graphics.PathEffect?,
)
