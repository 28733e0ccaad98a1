/*
 * Orders the video qualities the player lists: in the given order, with the qualities within the
 * preferred height (the stream's height limit) first and those above it after them.
 */
package app.tracks

import app.player2.TrackInfo2

object TrackSorting {
    fun sortVideoTracks(
        tracks: List<TrackInfo2>,
        preferredHeight: Int?,
        comparator: Comparator<TrackInfo2>,
    ): List<TrackInfo2> {
        val sorted = tracks.sortedWith(comparator)
        if (preferredHeight == null) return sorted
        val (within, above) = sorted.partition { (it.height ?: 0) <= preferredHeight }
        return within + above
    }
}
