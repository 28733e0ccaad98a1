/*
 * Wraps an ExtractorOutput so text tracks go through AssTrackOutput with the handler and overlay,
 * while other tracks, endTracks and seek maps pass straight to the delegate.
 */
package app.player.subtitles

import androidx.media3.common.C
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import ass.AssHandler
import overlay.Overlay

class AssExtractorOutput(
    val delegate: ExtractorOutput,
    val assHandler: AssHandler,
    val overlay: Overlay
) : ExtractorOutput {

    override fun track(id: Int, type: Int): TrackOutput {
        val base = delegate.track(id, type)
        // Each call builds a new wrapper; nothing is cached per id.
        return if (type == C.TRACK_TYPE_TEXT) {
            AssTrackOutput(base, assHandler, overlay)
        } else {
            base
        }
    }

    override fun endTracks() {
        delegate.endTracks()
    }

    override fun seekMap(seekMap: SeekMap) {
        delegate.seekMap(seekMap)
    }
}
