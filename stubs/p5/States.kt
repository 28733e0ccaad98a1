/*
 * Stands in for the state-keyed value holders of androidx.tv.material3 (ClickableSurfaceShape /
 * Colors / Scale / Border and the Button ones; not served here): each holds the value for the
 * plain, focused and pressed states, null meaning the library's default for that component.
 */
package p5

import androidx.compose.ui.graphics.Shape

abstract class ShapeSet(@JvmField val shape: Shape?, @JvmField val focused: Shape?, @JvmField val pressed: Shape?) {
    fun pick(isFocused: Boolean, isPressed: Boolean): Shape? =
        if (isPressed) pressed ?: focused ?: shape else if (isFocused) focused ?: shape else shape
}

abstract class ColorSet(
    @JvmField val container: Long?, @JvmField val content: Long?, @JvmField val focusedContainer: Long?,
    @JvmField val focusedContent: Long?, @JvmField val pressedContainer: Long?, @JvmField val pressedContent: Long?,
)

abstract class ScaleSet(@JvmField val scale: Float, @JvmField val focused: Float, @JvmField val pressed: Float) {
    fun pick(isFocused: Boolean, isPressed: Boolean): Float = if (isPressed) pressed else if (isFocused) focused else scale
}

abstract class BorderSet(@JvmField val border: c_2?, @JvmField val focused: c_2?, @JvmField val pressed: c_2?) {
    fun pick(isFocused: Boolean, isPressed: Boolean): c_2? =
        if (isPressed) pressed ?: focused else if (isFocused) focused else border
}

/** Reads the i-th colour argument unless its default bit is set. */
internal fun colorArg(value: Long, mask: Int, bit: Int): Long? = if (mask and (1 shl bit) != 0) null else value
