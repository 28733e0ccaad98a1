package app.navigation

/** Navigation's back-stack entry. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
