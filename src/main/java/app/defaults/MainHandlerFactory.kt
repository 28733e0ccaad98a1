/*
 * Each call creates a new Handler on the main looper; none is cached.
 */
package app.defaults

import android.os.Handler
import android.os.Looper

/** Supplies a [Handler] bound to the main looper. */
object MainHandlerFactory : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
