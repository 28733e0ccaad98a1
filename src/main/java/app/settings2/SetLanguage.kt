/*
 * A settings intent that carries the language value to apply.
 */
package app.settings2

data class SetLanguage(val language: String) : SettingsIntent()
