/*
 * The focus redirect check of the settings screens (ScreenLambda kind 1): while the suppression
 * flag is set, a screen gaining focus is not sent on to its current target.
 */
package app.settings2

object FocusRedirects {
    fun isSuppressed(suppressed: b1.f3_2<Any?>): Boolean = suppressed.value == true
}
