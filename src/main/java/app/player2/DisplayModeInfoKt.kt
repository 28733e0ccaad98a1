/*
 * Shows a small popup that lists the display mode's refresh rate and resolution as label-value
 * rows beside a vertical accent bar. One LaunchedEffect, keyed on selection and mode, drives three
 * groups of animation: overall alpha, bar scale and per-row alpha. The last selection is kept in
 * state so opening can be told apart from closing. Opening resets everything to zero and staggers
 * the reveals, while closing only fades the whole popup. Composition reads the animatable values
 * directly, and nothing is drawn once overall alpha reaches zero.
 */
package app.player2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor
import app.theme.getFormattedQuantityString
import com.selvemex.tv.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Row height in dp, also used with ITEM_SPACING to work out the full height that the side bar
 * grows to.
 */
const val ITEM_SIZE = 18f
/**
 * Vertical gap in dp between rows, matching the spacing of the label column.
 */
const val ITEM_SPACING = 2f

@Composable
fun DisplayModeInfo(
    displayMode: DisplayMode?,
    isSelected: Boolean,
    onAnimationComplete: () -> Unit,
    modifier: Modifier
) {
    // A null mode renders nothing and starts no effect, because this return comes before any
    // remember or LaunchedEffect.
    if (displayMode == null) return

    val items = buildList {
        // The rate is rounded to three decimals, then shown whole if it is within 0.01 of an
        // integer: 50.0 gives "50 Hz", 59.94 is 0.06 from 60 and gives "59.940 Hz", and 59.995
        // gives "60 Hz".
        add(getFormattedQuantityString(R.string.display_mode_refresh) to
            displayMode.refreshRate.let { rate ->
                (rate * 1000f).roundToInt().toFloat() / 1000f
            }.let { rate ->
                // Show a whole number when the rate is close to one
                val rounded = rate.roundToInt()
                if (abs(rate - rounded.toFloat()) < 0.01f) {
                    rounded.toString()
                } else {
                    "%.3f".format(rate)
                }
            } + " Hz"
        )
        add(getFormattedQuantityString(R.string.display_mode_resolution) to
            "${displayMode.width}x${displayMode.height}")
    }

    val itemCount = items.size
    // Matches the label column: two rows give 1 × 2 + 2 × 18 = 38 dp, which is the bar's final
    // height.
    val totalHeight = (itemCount - 1) * ITEM_SPACING + itemCount * ITEM_SIZE
    val alphaAnimatable = remember { Animatable(0f) }
    val scaleAnimatable = remember { Animatable(0f) }
    // Keyed on the mode, so a new mode gets fresh per-row animatables that start at zero; the list
    // length always equals items.size.
    val itemAlphaAnimatables = remember(displayMode) { List(itemCount) { Animatable(0f) } }

    // Track selection state to detect when popup opens
    val previousSelected = remember { mutableStateOf(false) }

    // Restarts whenever selection or mode changes; if the popup was already selected and is still
    // selected, for example when only the mode changed, only the rows are faded in.
    LaunchedEffect(isSelected, displayMode) {
        when {
            // Popup opening (transition to visible)
            isSelected && !previousSelected.value -> {
                // Snapping to zero first makes every open start from hidden, even if a previous
                // close fade was cut off midway.
                alphaAnimatable.snapTo(0f)
                scaleAnimatable.snapTo(0f)
                itemAlphaAnimatables.forEach { it.snapTo(0f) }
                previousSelected.value = true

                // Each animation runs in its own child coroutine, so they overlap instead of
                // running in sequence.
                launch {
                    // Fade in
                    alphaAnimatable.animateTo(
                        targetValue = 1f,
                        animationSpec = keyframes {
                            // Alpha rises slowly at first, reaching 0.1 by 30 ms, and completes at
                            // 280 ms.
                            durationMillis = 280
                            0f at 0
                            0.1f at 30
                            0.5f at 140
                            1f at 280
                        }
                    )
                }
                launch {
                    // Grow the side bar
                    delay(70) // offset start
                    // Started 70 ms late and lasting 210 ms, the bar reaches full height at 280
                    // ms, the same moment the fade-in completes.
                    scaleAnimatable.animateTo(
                        targetValue = 1f,
                        animationSpec = keyframes {
                            durationMillis = 210
                            0f at 0
                            0.1f at 70
                            0.5f at 140
                            1f at 210
                        }
                    )
                }
                // Reveal the items one after another
                itemAlphaAnimatables.forEachIndexed { index, animatable ->
                    launch {
                        // Row 0 starts at 105 ms and row 1 at 205 ms, and each then fades in
                        // linearly over 1400 ms.
                        delay((index * 100 + 105).toLong())
                        animatable.animateTo(
                            targetValue = 1f,
                            animationSpec = keyframes {
                                durationMillis = 1400
                                0f at 0
                                1f at 1400
                            }
                        )
                    }
                }
                // Called as soon as the child coroutines are launched, without waiting for them to
                // finish.
                onAnimationComplete()
            }
            // Popup closing (transition to not visible)
            !isSelected && previousSelected.value -> {
                // Quick fade out only
                launch {
                    alphaAnimatable.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(
                            durationMillis = 140,
                            easing = FastOutSlowInEasing
                        )
                    )
                }
                // The bar is pinned at full height so it fades out with the popup instead of
                // shrinking.
                scaleAnimatable.snapTo(1f)
                previousSelected.value = false
            }
            // Already visible and only the mode changed: fade in the new rows
            isSelected && previousSelected.value -> {
                itemAlphaAnimatables.forEach { launch { it.animateTo(1f) } }
            }
            // Not visible (initial state or already closed)
            !isSelected -> {
                // Covers the first composition and later unselected updates, keeping everything
                // hidden without animating.
                alphaAnimatable.snapTo(0f)
                scaleAnimatable.snapTo(0f)
                itemAlphaAnimatables.forEach { it.snapTo(0f) }
                previousSelected.value = false
            }
        }
    }

    // Nothing is laid out while the popup is fully transparent, so a closed popup takes no space.
    if (alphaAnimatable.value <= 0f) return

    Column(
        modifier = modifier
            .alpha(alphaAnimatable.value)
            .padding(top = 24.dp, end = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End
    ) {
        Row {
            Column(
                modifier = Modifier.padding(end = 10.dp),
                verticalArrangement = Arrangement.spacedBy(ITEM_SPACING.dp),
                horizontalAlignment = Alignment.End
            ) {
                items.forEachIndexed { index, (label, value) ->
                    Row(
                        modifier = Modifier
                            .height(ITEM_SIZE.dp)
                            .alpha(itemAlphaAnimatables.getOrNull(index)?.value ?: 0f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Label in white
                        Text(
                            text = label,
                            color = Color.White.copy(alpha = 0.85f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End
                        )
                        // Separator
                        Text(
                            text = " - ",
                            color = Color.White.copy(alpha = 0.4f),
                            fontSize = 11.sp
                        )
                        Text(
                            text = value,
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 11.sp,
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
            // Side bar that grows to the height of all items
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height((scaleAnimatable.value * totalHeight).dp)
                    .clip(RoundedCornerShape(1))
                    .background(accentColor(), RectangleShape)
            )
        }
    }
}
