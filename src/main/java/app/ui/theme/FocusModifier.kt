/*
 * Builds a focus-reacting modifier chain for TV cards. A focus listener flips remembered state,
 * and each visual property animates toward a target picked from that state: scale uses the shared
 * spring, elevation and border color use short tweens, and border width switches at once. The glow
 * and shimmer layers are built only when their flags are set. Each hands its animated State
 * objects to a small drawing class, so frame values are read at draw time rather than during
 * composition.
 */
package app.ui.theme

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selvemex.tv.presentation.theme.GoogleTVFocus.FocusScaleType

/**
 * Google-TV style focus modifier with advanced visual effects.
 *
 * Features:
 * - Smooth spring-based scale animation (configurable)
 * - Animated shadow elevation
 * - Border with theme-aware colors
 * - Optional glow halo effect
 * - Optional shimmer sweep animation
 */
@Composable
fun Modifier.googleTVFocusable(
    scaleType: FocusScaleType,
    cornerRadius: Dp,
    enableGlow: Boolean,
    enableShimmer: Boolean
): Modifier {
    // Track focus state
    var isFocused by remember { mutableStateOf(false) }

    // Pressed state (never set here, so it stays false)
    var isPressed by remember { mutableStateOf(false) }

    // Scale animation using standardized spring spec
    val scale by animateFloatAsState(
        targetValue = when {
            // The `when` takes the first true branch, so pressed wins over focused; with neither
            // set, the card returns to its natural scale of 1.0.
            isPressed -> 0.95f // Press down
            isFocused -> scaleType.scale
            else -> 1.0f
        },
        animationSpec = FocusAnimationSpecs.focusScaleSpec,
        label = "focus_scale"
    )

    // Shadow elevation animation
    val elevation by animateDpAsState(
        targetValue = when {
            // Same priority as the scale: pressed, then focused, then base. The 200 ms tween eases
            // between whichever two levels apply.
            isPressed -> FocusDimens.pressedElevation // Elevation when pressed
            isFocused -> FocusDimens.focusedElevation  // Elevation when focused
            else -> FocusDimens.baseElevation // Base elevation
        },
        animationSpec = tween(
            durationMillis = 200,
            easing = FocusAnimationSpecs.fastOutSlowInEasing
        ),
        label = "focus_elevation"
    )

    // Border color animation
    val borderColor by animateColorAsState(
        targetValue = if (isFocused) AppColors.focusBorder else Color.Transparent,
        animationSpec = tween(
            durationMillis = 250,
            easing = FocusAnimationSpecs.focusEasing
        ),
        label = "focus_border_color"
    )

    // Border width follows focus directly, without animation
    val borderWidth = if (isFocused) 4.dp else 0.dp

    // Order matters here. Scale comes before shadow and border, so both grow with the card.
    // Padding follows the border, so the content is inset from the stroke. Glow and shimmer come
    // after padding, so they act on the padded content area.
    return this
        .onFocusChanged { isFocused = it.isFocused }
        .scale(scale)
        .then(
            Modifier.shadow(
                elevation = elevation,
                shape = RoundedCornerShape(cornerRadius)
            )
        )
        .border(
            BorderStroke(borderWidth, borderColor),
            RoundedCornerShape(cornerRadius)
        )
        .padding(FocusDimens.focusPadding) // Consistent padding
        .then(
            // Optional: Add glow effect on focus
            if (enableGlow) {
                val glowColor = AppColors.focusGlow
                // The State object is passed on rather than its value, so the layer block reads
                // each animation frame without recomposing this function.
                val glowAlpha = animateFloatAsState(
                    targetValue = if (isFocused) 0.3f else 0f,
                    animationSpec = tween(250, easing = FocusAnimationSpecs.focusEasing),
                    label = "glow_alpha"
                )

                Modifier.graphicsLayer(
                    remember(isFocused, glowColor, glowAlpha) {
                        // The State key stays the same object across recompositions, so a new
                        // block is made only when focus or glow color change.
                        GlowLayerBlock(isFocused, glowColor, glowAlpha)
                    }
                )
            } else {
                Modifier
            }
        )
        .then(
            // Add shimmer sweep when focused
            if (enableShimmer) {
                val shimmerColor = Color.White.copy(alpha = 0.08f)
                val transition = rememberInfiniteTransition(label = "shimmer")
                // This offset runs from -2 to 2 over 3.5 s and then restarts. ShimmerOverlay maps
                // it to startX = offset × (w + 1.5 × band) − band. For a 200 px card (band 50,
                // travel 275), the band overlaps the card only while the offset is between 0 and
                // about 0.91.
                val shimmerOffset = transition.animateFloat(
                    initialValue = -2f,
                    targetValue = 2f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 3500,
                            easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
                        ),
                        repeatMode = RepeatMode.Restart
                    ),
                    label = "shimmer_offset"
                )

                // Fades the overlay in over 250 ms on focus and out on blur. The overlay skips its
                // band once this alpha reaches 0.
                val shimmerAlpha = animateFloatAsState(
                    targetValue = if (isFocused) 1f else 0f,
                    animationSpec = tween(250, easing = FocusAnimationSpecs.focusEasing),
                    label = "shimmer_alpha"
                )

                // Apply shimmer overlay on top of content
                Modifier.drawWithContent(
                    remember(isFocused, shimmerAlpha, shimmerOffset, shimmerColor) {
                        // Keyed like the glow block, so only a change in focus or color makes a
                        // new overlay. The overlay draws the content first, then the band on top
                        // of it.
                        ShimmerOverlay(isFocused, shimmerColor, shimmerAlpha, shimmerOffset)
                    }
                )
            } else {
                Modifier
            }
        )
}
