/*
 * The sidebar's profile-click callbacks (ProfileScreenLambda passes kind 12 to the full sidebar and
 * kind 13 to the compact one). They capture nothing, so a click has nothing to act on: every kind
 * returns without effect.
 */
package app.coroutine

class ProfileCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
