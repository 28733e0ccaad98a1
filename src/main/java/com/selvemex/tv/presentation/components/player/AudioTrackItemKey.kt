package com.selvemex.tv.presentation.components.player

import com.selvemex.tv.domain.model.AudioTrack

/**
 * Component for resolving LazyColumn item content types for audio track options
 *
 * @param keyDefault Default content type function
 * @param items List of audio tracks
 */
class AudioTrackItemKey(
    private val keyDefault: AudioTrackItemKeyDefault,
    private val items: List<AudioTrack>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside items. Every valid index yields
        // null.
        val item = items[index]
        return null
    }
}
