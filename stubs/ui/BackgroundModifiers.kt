/*
 * Stands in for androidx.compose.foundation's background, border, focusable and clickable
 * modifiers under the project name the compiled callers import: background(color, shape),
 * background(brush, shape) with the default mask (gradientBackground), border(width, color,
 * shape), focusable(enabled, interactionSource) with the default mask (focusable, withDefaults)
 * and clickable(enabled, onClickLabel, onClick) with the default mask; each hands on to the
 * library through u.m_2.
 */
package ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import p1.r_2

object BackgroundModifiers {
    @JvmStatic fun background(m: Modifier?, color: Long, shape: Shape): r_2 = u.m_2.g(m, color, shape)
    @JvmStatic fun gradientBackground(m: Modifier?, brush: Brush, shape: Shape?, mask: Int): r_2 = u.m_2.f(m, brush, shape, mask)
    @JvmStatic fun border(m: Modifier?, width: Number, color: Long, shape: Shape): r_2 = u.m_2.i(m, width, color, shape)
    @JvmStatic fun focusable(m: Modifier?, enabled: Boolean, source: MutableInteractionSource?, mask: Int): r_2 =
        u.m_2.q(m, enabled, source, mask)
    @JvmStatic fun withDefaults(m: Modifier?, enabled: Boolean, source: MutableInteractionSource?, mask: Int): r_2 =
        u.m_2.q(m, enabled, source, mask)
    @JvmStatic fun clickable(m: Modifier?, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): r_2 =
        u.m_2.m(m, enabled, label, onClick, mask)
}
