package com.selvemex.tv.presentation.components.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.AudioTrack

/**
 * Component for rendering individual audio track items in LazyColumn
 *
 * @param items List of available audio tracks
 * @param track Currently selected audio track
 * @param onTrackSelected Callback when track is selected
 */
class AudioTrackItem(
    private val items: List<AudioTrack>,
    private val track: AudioTrack?,
    private val onTrackSelected: (AudioTrack) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items.
        val audioTrack = items[index]
        // Tracks match on rendererIndex, groupIndex and trackIndex together. A null track means no
        // row is selected.
        val isSelected = track?.let {
            it.rendererIndex == audioTrack.rendererIndex &&
                    it.groupIndex == audioTrack.groupIndex &&
                    it.trackIndex == audioTrack.trackIndex
        } ?: false

        AudioTrackOption(
            audioTrack.displayName,
            stringResource(R.string.audio_language_prefix) + " " + audioTrack.language.uppercase(),
            isSelected,
            isSelected,
            {
                onTrackSelected(audioTrack)
            },
            Modifier
        )
    }
}
