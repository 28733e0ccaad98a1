/*
 * Stands in for the ass subtitles library's selected subtitle track (io.github.peerless2012 ass,
 * not served here): the track a player screen holds as selected (CleanupAction 5).
 */
package subtitles

open class SubtitleTrack
