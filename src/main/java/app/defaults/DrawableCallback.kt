/*
 * Relays a drawable's invalidation and frame-scheduling requests to its DrawablePainter:
 * invalidation bumps the painter's alpha counter and recomputes its size state, while runnables
 * are posted to or removed from handler.
 */
package app.defaults

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size

/** a [Drawable.Callback] that invalidates a [DrawablePainter] and runs [Runnable]s via a [Handler]. */
class DrawableCallback(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        // Any change to this counter makes the painter redraw, because onDraw reads it.
        painter.alpha.value += 1
        painter.size.value = painter.drawable.run {
            if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
                Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        handler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        handler.removeCallbacks(what)
    }
}
