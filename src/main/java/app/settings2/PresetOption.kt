/*
 * Pairs a display label with its integer value for a preset choice.
 */
package app.settings2

data class PresetOption(val label: String, val value: Int)
