/*
 * Stands in for androidx.tv.material3's clickable Surface (c), Button (a) and non-interactive
 * Surface (i) under one shortened class (not served here). They hand on to androidx.compose.material3's Surface(onClick): the
 * tv shape, colours, scale and border for the plain/focused/pressed state are picked from the
 * interaction source, the scale applied as a graphics layer. The compiled callers pass the
 * arguments the tv functions kept; the shape, colour, scale and border holders are told apart by
 * type. The content gets the BoxScope (Surface) or RowScope (Button) stand-in and the shortened
 * composer. m is SwitchDefaults.colors in compiled form.
 */
package p5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import h0.real
import p1.real
import w1.colorOf

object o1_2 {
    /**
     * SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, uncheckedThumbColor,
     * uncheckedTrackColor) in compiled form (packed colours, then the composer).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun m(checkedThumb: Long, checkedTrack: Long, uncheckedThumb: Long, uncheckedTrack: Long, composer: Composer):
        androidx.compose.material3.SwitchColors =
        (@Composable {
            androidx.tv.material3.SwitchDefaults.colors(
                colorOf(checkedThumb), colorOf(checkedTrack), colorOf(uncheckedThumb), colorOf(uncheckedTrack),
            )
        } as (Composer, Int) -> androidx.compose.material3.SwitchColors)(composer, 0)

    /** Surface(onClick, modifier, ..., shape, colors, scale, border, glow, content) */
    @JvmStatic fun c(vararg args: Any?) = surface(false, args)

    /** Button(onClick, modifier, ..., colors, ..., content) */
    @JvmStatic fun a(vararg args: Any?) = surface(true, args)

    /**
     * The non-interactive Surface(modifier, shape, colors, border, content): material3's Surface
     * with the container and content colours of the SurfaceColors stand-in (ui.style.l1_2, content
     * colour 0 meaning the content colour for the container) and the border stand-in's stroke; the
     * content is the project's compiled composable lambda, called with the composer.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun i(modifier: Any?, shape: Any?, colors: ui.style.l1_2?, border: Any?, content: Any?, composer: b1.u_2, changed: Int) {
        val f = (@Composable {
            val container = colors?.let { colorOf(it.container) } ?: MaterialTheme.colorScheme.surface
            val contentColor = colors?.content?.takeIf { it != 0L }?.let { colorOf(it) } ?: contentColorFor(container)
            Surface(
                modifier = (modifier as? Modifier).real(),
                shape = (shape as? androidx.compose.ui.graphics.Shape)?.real() ?: androidx.compose.ui.graphics.RectangleShape,
                color = container,
                contentColor = contentColor,
                border = (border as? c_2)?.border?.stroke,
            ) {
                if (content != null) p1.Fn.call2(content, currentComposer, 0)
            }
        }) as (Composer, Int) -> Unit
        f(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun surface(button: Boolean, args: Array<out Any?>) {
        val composerIndex = args.indexOfFirst { it is Composer }
        val composer = args[composerIndex] as Composer
        val onClick = args[0]
        val modifier = (args[1] as? Modifier).real()
        val before = args.copyOfRange(2, composerIndex)
        val content = before.lastOrNull { p1.Fn.is3(it) }
        // The library's default mask is the last argument; bit 3 is enabled (left true when set).
        val mask = args.last() as Int
        val enabled = mask and 8 != 0 || before.firstOrNull { it is Boolean } as Boolean? ?: true
        val shapes = before.firstOrNull { it is ShapeSet } as ShapeSet?
        val colors = before.firstOrNull { it is ColorSet } as ColorSet?
        val scales = before.firstOrNull { it is ScaleSet } as ScaleSet?
        val borders = before.firstOrNull { it is BorderSet } as BorderSet?
        val f = (@Composable {
            TvSurface(button, { p1.Fn.call0(onClick) }, modifier, enabled, shapes, colors, scales, borders, content)
        }) as (Composer, Int) -> Unit
        f(composer, 0)
    }
}

@Composable
private fun TvSurface(
    button: Boolean, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shapes: ShapeSet?, colors: ColorSet?,
    scales: ScaleSet?, borders: BorderSet?, content: Any?,
) {
    val source = remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val pressed by source.collectIsPressedAsState()
    val scheme = MaterialTheme.colorScheme
    val shape = shapes?.pick(focused, pressed)?.real() ?: if (button) CircleShape else MaterialTheme.shapes.small
    fun pickColor(plain: Long?, f: Long?, p: Long?): Color? =
        (if (pressed) p ?: f ?: plain else if (focused) f ?: plain else plain)?.let { colorOf(it) }
    val container = pickColor(colors?.container, colors?.focusedContainer, colors?.pressedContainer)
        ?: when {
            focused || pressed -> if (button) scheme.onSurface else scheme.inverseSurface
            else -> if (button) scheme.onSurface.copy(alpha = 0.1f) else scheme.surface
        }
    val contentColor = pickColor(colors?.content, colors?.focusedContent, colors?.pressedContent)
        ?: if (focused || pressed) scheme.inverseOnSurface else scheme.onSurface.takeIf { button } ?: contentColorFor(container)
    val scale = scales?.pick(focused, pressed) ?: if (focused && !pressed) 1.1f else 1f
    val border: BorderStroke? = borders?.pick(focused, pressed)?.border?.stroke
    Surface(
        onClick = onClick,
        modifier = modifier.graphicsLayer { scaleX = scale; scaleY = scale },
        enabled = enabled,
        shape = shape,
        color = container,
        contentColor = contentColor,
        border = border,
        interactionSource = source,
    ) {
        val c = b1.u_2.of(currentComposer)
        if (button) {
            Row(
                Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) { if (content != null) p1.Fn.call3(content, a0.c0_2(this), b1.u_2.of(currentComposer), 0) }
        } else {
            Box(propagateMinConstraints = true) { if (content != null) p1.Fn.call3(content, a0.v_2.a, b1.u_2.of(currentComposer), 0) }
        }
        c.hashCode()
    }
}
