/*
 * One video, audio or text track as the player lists it: its position in its list, a display label,
 * language, id and codec family, audio channels and sample rate, video size, bitrate and frame rate,
 * and whether it is forced or selected. PlayerEventListener builds the lists from ExoPlayer's
 * Tracks; a manifest's variant tags give the same form for qualities.
 */
package app.player2

data class TrackInfo2(
    val index: Int,
    val label: String,
    val language: String?,
    val id: String?,
    val mimeType: String?,
    val channels: Int? = null,
    val isForced: Boolean = false,
    val isSelected: Boolean = false,
    val sampleRate: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val bitrate: Int? = null,
    val frameRate: Float? = null,
) {
    companion object {
        /**
         * The compiled copy with only the index given: bit 0 of [mask] clear takes [index], set keeps
         * the track's own; every other field is the track's.
         */
        @JvmStatic
        fun copyWithIndex(track: TrackInfo2, index: Int, mask: Int): TrackInfo2 =
            track.copy(index = if (mask and 1 == 0) index else track.index)
    }
}
