package com.selvemex.tv.presentation.navigation

/** Routes the profile screen opens. */
object IptvSettingsRoute {
    const val SETTINGS = "settings"

    /**
     * The graph has no parental-controls destination of its own, so this opens the settings
     * screen, where the account's restrictions are kept; a route of its own can replace it.
     */
    const val PARENTAL_SETTINGS = SETTINGS
}

/** The "profile" destination under the name the graph uses; IptvProfileRoute is its body. */
internal typealias ProfileDestination = IptvProfileRoute
