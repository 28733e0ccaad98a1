/*
 * Stands in for the ass subtitles library's track source (io.github.peerless2012 ass, not served
 * here): it is told of selection changes (CleanupAction 5).
 */
package subtitles

interface SubtitleSource {
    fun onSelected(event: Any)
}
