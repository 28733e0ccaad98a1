/*
 * Stands in for navigation-compose's navigator state as the compiled cleanup reads it
 * (CleanupAction 4): the back stack its entries are removed from.
 */
package navigation.compose

import navigation.NavBackStackEntry

interface BackStackProvider {
    fun backStack(): MutableCollection<NavBackStackEntry>
}
