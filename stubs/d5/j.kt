/*
 * Stands in for androidx.navigation.NavBackStackEntry (shortened name used by the code): wraps the
 * library's entry, made where r.q_2 hands entries over. g is its destination (g.g.e the route,
 * g.f the navigator name), m.a() its arguments.
 */
package d5

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

class j(@JvmField val entry: NavBackStackEntry) {
    @JvmField val g: Destination = Destination(entry.destination)

    @JvmField val m: Arguments = Arguments(entry)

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
