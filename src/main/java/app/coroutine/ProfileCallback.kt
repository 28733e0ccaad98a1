/*
 * The sidebar's profile-click callbacks (ProfileScreenLambda passes kind 12 to the full sidebar and
 * kind 13 to the compact one): both open profile management, the route table's manage_profiles, on
 * the sidebar's controller.
 */
package app.coroutine

import androidx.navigation.NavController

class ProfileCallback(val navigator: NavController, val kind: Int) : () -> Unit {
    override fun invoke() = navigator.navigate("manage_profiles")
}
