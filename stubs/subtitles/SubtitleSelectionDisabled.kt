/*
 * Stands in for the ass subtitles library's "selection disabled" event for a track
 * (io.github.peerless2012 ass, not served here; CleanupAction 5).
 */
package subtitles

data class SubtitleSelectionDisabled(val track: SubtitleTrack)
