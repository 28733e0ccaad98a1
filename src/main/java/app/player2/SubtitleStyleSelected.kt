/*
 * Sent when a subtitle style is picked, by its index in the picker.
 */
package app.player2

data class SubtitleStyleSelected(val index: Int)
