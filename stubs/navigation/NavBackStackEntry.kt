/*
 * Stands in for navigation's NavBackStackEntry as the compiled navigation-compose cleanup reads it
 * (CleanupAction 3, 4): the entry's lifecycle registry is reached through its internal holder, so
 * this holds a LifecycleRegistry of the library under lifecycleRegistry.observers.
 */
package navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class NavBackStackEntry(owner: LifecycleOwner) {
    class Registry(@JvmField val observers: LifecycleRegistry)

    @JvmField val lifecycleRegistry: Registry = Registry(LifecycleRegistry(owner))
}
