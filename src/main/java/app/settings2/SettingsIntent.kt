/*
 * The settings screen's intents (such as SetLanguage) are its SettingsEvents.
 */
package app.settings2

typealias SettingsIntent = SettingsEvent
