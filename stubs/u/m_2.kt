/*
 * Stands in for androidx.compose.foundation's modifier functions and small composables under one
 * shortened class: background(color, shape) (g), background(brush, shape) (f),
 * border(width, color, shape) (i), border(width, brush, shape) (j), BorderStroke(width, color)
 * (a), clickable (m, l), focusable (q), verticalScroll (u), rememberScrollState (t), Image
 * (c painter, d bitmap) and Canvas (b).
 */
package u

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import h0.real
import p1.r_2
import p1.real
import p1.ref
import w1.colorOf

/** BorderStroke as the compiled code reads it: a = width (dp), b = brush. */
class BorderRef(@JvmField val a: Float, @JvmField val b: Brush) {
    val stroke: BorderStroke get() = BorderStroke(a.dp, b)
    override fun equals(other: Any?): Boolean = other is BorderRef && other.a == a && other.b == b
    override fun hashCode(): Int = 31 * a.hashCode() + b.hashCode()
}

object m_2 {
    @JvmStatic fun g(m: Modifier?, color: Long, shape: Shape): r_2 =
        m.real().background(colorOf(color), shape.real()).ref()

    /** background(brush, shape, alpha) with the default mask (bit 1 shape, bit 2 alpha) */
    @JvmStatic fun f(m: Modifier?, brush: Brush, shape: Shape?, mask: Int): r_2 =
        m.real().background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape.real()).ref()

    @JvmStatic fun i(m: Modifier?, width: Number, color: Long, shape: Shape): r_2 =
        m.real().border(width.toFloat().dp, colorOf(color), shape.real()).ref()

    @JvmStatic fun j(m: Modifier?, width: Number, brush: Brush, shape: Shape): r_2 =
        m.real().border(width.toFloat().dp, brush, shape.real()).ref()

    @JvmStatic fun a(color: Long, width: Number): BorderRef = BorderRef(width.toFloat(), SolidColor(colorOf(color)))

    /** Modifier.clickable(enabled, onClickLabel, onClick) with the default mask (1 enabled, 2 label). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun m(m: Modifier?, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): r_2 =
        m.real().clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = label) { onClick() }.ref()

    /** Modifier.clickable(interactionSource, indication = null, onClick) */
    @JvmStatic fun l(m: Modifier?, source: MutableInteractionSource?, indication: Any?, enabled: Boolean,
                     label: String?, onClick: Function0<*>, mask: Int): r_2 =
        m.real().clickable(source, null, enabled = mask and 4 != 0 || enabled, onClickLabel = label) { onClick() }.ref()

    /** Modifier.focusable(enabled, interactionSource) with the default mask (1 enabled, 2 source). */
    @JvmStatic fun q(m: Modifier?, enabled: Boolean, source: MutableInteractionSource?, mask: Int): r_2 =
        m.real().focusable(mask and 1 != 0 || enabled, source).ref()

    /** Modifier.verticalScroll(state, enabled) */
    @JvmStatic fun u(m: Modifier?, state: ScrollState, enabled: Boolean): r_2 =
        m.real().verticalScroll(state, enabled).ref()

    /** rememberScrollState() */
    @JvmStatic fun t(composer: Composer): ScrollState = Calls.rememberScrollState(composer)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    @JvmStatic fun c(painter: Painter, description: String?, m: Modifier?, alignment: Alignment?, scale: ContentScale?,
                     alpha: Float, filter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) =
        Calls.image(painter, description, m.real(), alignment, scale, alpha, filter, composer, changed, defaults)

    /** Image(bitmap, null, modifier) */
    @JvmStatic fun d(bitmap: ImageBitmap, m: Modifier?, composer: Composer) = Calls.image(androidx.compose.ui.graphics.painter.BitmapPainter(bitmap), null, m.real(),
            null, null, 1f, null, composer, 0, 0)

    /** Canvas(modifier, onDraw) */
    @JvmStatic fun b(m: Modifier?, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        Calls.canvas(m.real(), onDraw, composer, changed)

    /** CornerRadius shrunk by a stroke width on each axis, never below zero (foundation's border). */
    @JvmStatic fun w(radius: Long, width: Float): Long {
        val x = maxOf(0f, Float.fromBits((radius ushr 32).toInt()) - width)
        val y = maxOf(0f, Float.fromBits(radius.toInt()) - width)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
