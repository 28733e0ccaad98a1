package app.navigation

import kotlinx.coroutines.flow.MutableStateFlow

/** A navigator's back stack, changed only while holding [lock]. */
class SessionStore {
    @JvmField val lock: Any = Any()

    @JvmField val state: MutableStateFlow<List<NavBackStackEntry>> = MutableStateFlow(emptyList())
}
