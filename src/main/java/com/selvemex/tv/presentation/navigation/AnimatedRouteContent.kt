package com.selvemex.tv.presentation.navigation

/**
 * The route classes of this package (HomeDestination, DetailDestination, ...) name the
 * destination-content type without an import; it is the one in callbacks.
 */
typealias AnimatedRouteContent = callbacks.AnimatedRouteContent
