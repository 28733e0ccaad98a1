/*
 * The mode the profile dialog opens in; SettingsResetLambda's kind 2 opens it to create a profile
 * with an empty name.
 */
package app.player2

enum class ProfileDialogMode {
    CREATE,
}
