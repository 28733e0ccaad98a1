/*
 * Adapts an Android Drawable to a Compose Painter. Two state holders drive redraws: alpha is an
 * invalidation counter bumped by DrawableCallback, and size holds the intrinsic size that the
 * callback recomputes. onRemembered attaches that callback and starts any animation. onForgotten
 * and onAbandoned undo those steps in reverse order, so the drawable stops calling back once the
 * painter leaves composition.
 */
package app.defaults

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] that draws an Android [Drawable].
 *
 * If the drawable implements [Animatable] it will also be started and stopped.
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    val alpha = mutableStateOf(0)
    /**
     * A negative width or height gives Size.Unspecified, so the layout decides the size.
     */
    val size = mutableStateOf(drawable.run {
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    })
    /**
     * Lazy, so the callback is created only on the first attach in onRemembered.
     */
    val callbackHolder = lazy { DrawableCallback(this) }

    init {
        if (drawable.run { intrinsicWidth >= 0 && intrinsicHeight >= 0 }) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255. For example, 0.5 becomes 127.5 and rounds to 128, and out-of-range
        // input is clamped.
        drawable.setAlpha(alpha.times(255).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    override fun onRemembered() {
        with(drawable) {
            // Setting the callback first lets any invalidation or frame scheduling during start()
            // reach the painter.
            callback = callbackHolder.value
            setVisible(true, true)
            if (this is Animatable) start()
        }
    }

    override fun onForgotten() = onAbandoned()

    override fun onAbandoned() = with(drawable) {
        if (this is Animatable) stop()
        setVisible(false, false)
        callback = null
    }

    override val intrinsicSize: Size
        get() = size.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            alpha.value // Read so that drawable invalidations trigger a redraw
            // Bounds are reset on every draw, so the drawable fills whatever draw area Compose
            // supplies.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
