// Stands in for the mangled JVM name androidx.compose.material3.ProgressIndicatorKt.
// "CircularProgressIndicator-LxG7B9w" (colours as raw longs, the stroke width as a raw float, the
// StrokeCap as its raw int), for compiled-form Java callers that import this class instead; hands
// on to the real material3 CircularProgressIndicator with the same (…, Composer, changed, default) tail.
@file:JvmName("ProgressIndicatorKt")

package composebridge

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@Composable
fun CircularProgressIndicator_LxG7B9w(
    modifier: Modifier? = Modifier,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    strokeCap: Int = 0,
) {
    CircularProgressIndicator(
        modifier = modifier ?: Modifier,
        color = Color(color.toULong()),
        strokeWidth = Dp(strokeWidth),
        trackColor = Color(trackColor.toULong()),
        strokeCap = when (strokeCap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
    )
}
