/*
 * Stands in for com.google.firebase.concurrent.ExecutorsRegistrar under the field names of a
 * minified Firebase build: a, b and c are its BG_EXECUTOR, LITE_EXECUTOR and BLOCKING_EXECUTOR
 * lazies, which the served firebase-common keeps package-private, so they are read by reflection.
 */
package firebase

import com.google.firebase.components.Lazy
import java.util.concurrent.ScheduledExecutorService

object ExecutorsRegistrar {
    @Suppress("UNCHECKED_CAST")
    private fun field(name: String): Lazy<ScheduledExecutorService> =
        com.google.firebase.concurrent.ExecutorsRegistrar::class.java
            .getDeclaredField(name)
            .apply { isAccessible = true }
            .get(null) as Lazy<ScheduledExecutorService>

    @JvmField val a: Lazy<ScheduledExecutorService> = field("BG_EXECUTOR")
    @JvmField val b: Lazy<ScheduledExecutorService> = field("LITE_EXECUTOR")
    @JvmField val c: Lazy<ScheduledExecutorService> = field("BLOCKING_EXECUTOR")
}
