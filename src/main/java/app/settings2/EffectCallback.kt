/*
 * Serves as a single callback for two Compose effects, selected by mode. One is a lifecycle
 * registration that returns a CleanupAction, and the other is a draw step that paints an optional
 * overlay after the content.
 */
package app.settings2

import android.content.Context
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.lifecycle.LifecycleOwner
import app.codec.CodecUtils
import app.detail.CleanupAction
import app.ui.compose.LifecycleEffectObserver

// Mode 0 registers a lifecycle observer; any other mode draws over the content,
// mirrored horizontally when param4 is set.
class EffectCallback(
    private val mode: Int,
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
    private val param4: Boolean
) : (Any?) -> Any? {
    /**
     * The params are cast only here, so a wrong type fails with ClassCastException on the first
     * call, not at construction.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val lifecycleOwner = param1 as LifecycleOwner
                val context = param2 as Context
                @Suppress("UNCHECKED_CAST")
                val onEventState = param3 as b1.d1_2<Any?>

                val observer = LifecycleEffectObserver(param4, context, onEventState, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                return CleanupAction(
                    lifecycleOwner,
                    observer,
                    14
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val condition = param1 as () -> Boolean
                val painter = param2 as w1.g_2
                val colorFilter = param3 as w1.n_2
                val scope = p1 as ContentDrawScope

                // Content is drawn first so the overlay lands on top of it, and the content is
                // drawn even when condition is false.
                scope.drawContent()

                val drawContext = scope.drawContext
                // condition is checked on every draw pass, so the overlay appears or vanishes
                // without the callback being rebuilt.
                if (condition.invoke()) {
                    if (param4) {
                        val center = scope.center
                        val size = drawContext.size
                        drawContext.canvas.save()
                        try {
                            drawContext.transform.scale(-1.0f, 1.0f, center)
                            scope.e(painter, colorFilter)
                        } finally {
                            // This call sits in finally so it runs even if painting throws. size
                            // was read before the transform and is passed here.
                            CodecUtils.resetAndSetLong(drawContext, size)
                        }
                    } else {
                        scope.e(painter, colorFilter)
                    }
                }

                return Unit
            }
        }
    }
}
