/*
 * The no-argument navigation callbacks of the route table's movie rails and settings screens, one
 * class told apart by kind as the compiled lambdas are. Kinds 14 opens the movie section's full
 * category; 9/16 (Trakt) and 18/17 (Simkl) open the account page, where outside services are
 * linked (the table has no route of their own); 24/19 open profile management; 20 the playback
 * settings; 21 (the test player) the playback settings too, as the table has no player route
 * without a stream. Every other kind (13, 15, 23: the back buttons) goes back.
 */
package app.download

import androidx.navigation.NavController

class PlayerUtils(
    @JvmField val navigator: NavController,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            14 -> navigator.navigate("dynamic_category/movies/movie")
            9, 16, 17, 18 -> navigator.navigate("account")
            19, 24 -> navigator.navigate("manage_profiles")
            20, 21 -> navigator.navigate("playback_settings")
            else -> navigator.popBackStack()
        }
    }
}
