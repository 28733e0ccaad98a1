/*
 * Base of the settings values that one settings item hands on (a sidebar or search toggle, a
 * library item count).
 */
package app.settings2

abstract class SettingsItems
