package com.selvemex.tv.presentation.components.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvemex.tv.domain.model.VideoTrack

/**
 * One track row of the quality list: the label and the bitrate in kbps, chosen and focused while
 * it is the current track.
 */
class QualityItem(
    private val track: VideoTrack,
    private val currentTrack: VideoTrack?,
    private val onTrackSelected: (VideoTrack) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        QualityOption(track.label, "${track.bitrate / 1000} kbps", track == currentTrack, track == currentTrack, { onTrackSelected(track) }, Modifier)
    }
}
