package com.selvemex.tv.presentation.components.player

import com.selvemex.tv.domain.model.VideoTrack

/** Resolves the content type of the quality list entry at an index. */
class QualityTrackIndexCallback(val contentType: QualityTrackNoKey, val tracks: List<VideoTrack>) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index falls outside tracks.
     */
    override fun invoke(index: Int): Any? = contentType(tracks[index])
}
