/*
 * Where a subtitle choice of the player's subtitle rail comes from: turning subtitles off, a
 * subtitle track inside the stream (SubtitleOptionRailItem.internalTrackIndex) or an addon's
 * subtitle file (SubtitleOptionRailItem.addonSubtitle).
 */
package app.player2

enum class SubtitleKind {
    OFF,
    INTERNAL,
    ADDON,
}
