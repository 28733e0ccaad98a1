/*
 * Stands in for androidx.navigation.NavBackStackEntry (shortened name used by the code): wraps the
 * library's entry, made where r.q_2 hands entries over. g is its destination (g.g.e the route,
 * g.f the navigator name), m.a() its arguments, b() its SavedStateHandle (c(key, value) sets a
 * value).
 */
package d5

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

class j(@JvmField val entry: NavBackStackEntry) {
    @JvmField val g: Destination = Destination(entry.destination)

    @JvmField val m: Arguments = Arguments(entry)

    /** savedStateHandle */
    fun b(): SavedState = SavedState(entry.savedStateHandle)

    class SavedState(private val handle: SavedStateHandle) {
        /** set(key, value) */
        fun c(key: String, value: Any?) {
            handle[key] = value
        }
    }

    class Destination(@JvmField val destination: NavDestination) {
        @JvmField val g: Route = Route(destination)

        val f: String get() = destination.navigatorName
    }

    class Route(destination: NavDestination) {
        @JvmField val e: String? = destination.route
    }

    class Arguments(private val entry: NavBackStackEntry) {
        fun a(): Bundle? = entry.arguments
    }
}
