/*
 * Declares the sign-in setting action, carrying email and password together.
 */
package app.settings2

data class SignIn(val email: String, val password: String) : SettingAction()
