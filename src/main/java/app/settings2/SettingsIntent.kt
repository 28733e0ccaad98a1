/*
 * Base of the intents a settings screen sends (such as SetLanguage).
 */
package app.settings2

abstract class SettingsIntent
