package app.ui.theme

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Dp

/**
 * Standardized animation specs for consistent motion design
 */
object FocusAnimationSpecs {
    /**
     * Focus scale animation using spring for natural bounce
     * dampingRatio: 0.5 = medium bounce
     * stiffness: 10000 = fast, responsive animation
     */
    val focusScaleSpec = spring<Float>(
        dampingRatio = Spring.DampingRatioMediumBouncy,
        stiffness = Spring.StiffnessHigh
    )

    /**
     * Fast out, slow in easing
     * Used for the elevation transition
     */
    val fastOutSlowInEasing = FastOutSlowInEasing

    /**
     * Linear out, slow in easing
     */
    val linearOutSlowInEasing = LinearOutSlowInEasing

    /**
     * Focus transition easing - linear out, slow in
     * Used for the border color, glow and shimmer fades
     */
    val focusEasing = LinearOutSlowInEasing

    /**
     * Shadow elevation spring - no bounce, medium stiffness
     */
    val shadowElevationSpec = spring<Dp>(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = Spring.StiffnessMedium
    )
}
