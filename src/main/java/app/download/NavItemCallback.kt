/*
 * The item-click callbacks of the route table's screens (search, search filters, catalog see-all,
 * library, the movie and series rails), one class told apart by kind as the compiled lambdas are:
 * each opens the detail page of the clicked item from its id, type and optional addon base URL.
 */
package app.download

import androidx.navigation.NavController

class NavItemCallback(
    @JvmField val navigator: NavController,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        val itemId = p0 as String
        val itemType = p1 as String
        val addonBaseUrl = p2 as String?
        navigator.navigate(Detail.buildPath(itemId, itemType, addonBaseUrl))
    }
}
