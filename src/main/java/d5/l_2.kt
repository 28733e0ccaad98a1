/*
 * The other no-argument navigation callbacks of the route table's screens (search filters, search,
 * series rails, catalog see-all, settings), told apart by kind as the compiled lambdas are: 14
 * opens search, 23 the series section's full category, 4 the playback settings, 5 (the test
 * player) the playback settings too, as the table has no player route without a stream; every
 * other kind (12, 15, 24: the back buttons) goes back.
 */
package d5

import androidx.navigation.NavController

class l_2(
    @JvmField val navigator: NavController,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            14 -> navigator.navigate("search")
            23 -> navigator.navigate("dynamic_category/series/series")
            4, 5 -> navigator.navigate("playback_settings")
            else -> navigator.popBackStack()
        }
    }
}
