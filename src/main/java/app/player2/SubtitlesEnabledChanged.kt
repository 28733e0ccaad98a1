/*
 * Sent when subtitles are turned on or off from the subtitle style picker.
 */
package app.player2

data class SubtitlesEnabledChanged(val enabled: Boolean)
