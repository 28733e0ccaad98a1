/*
 * A data class for one addon subtitle entry; its equality compares all four fields.
 */
package app.player2

internal data class Addon(val id: String, val url: String, val language: String, val addonName: String) : AddonSubtitleSelection()
