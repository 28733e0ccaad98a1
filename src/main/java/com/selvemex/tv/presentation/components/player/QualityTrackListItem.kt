/*
 * Renders the quality list entry at an index as a QualityOption, which is marked and focused when
 * its track equals selectedTrack. A click hands the track to onSelect.
 */
package com.selvemex.tv.presentation.components.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvemex.tv.domain.model.VideoTrack

/** Content of one entry in the quality list. */
class QualityTrackListItem(val tracks: List<VideoTrack>, val selectedTrack: VideoTrack?, val onSelect: (VideoTrack) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val track = tracks[index]
        // The bitrate uses integer division, so 2,500,000 shows as 2 Mbps and 999,999 as 999 Kbps.
        // A bitrate of zero or less leaves only the resolution.
        QualityOption(
            title = track.displayName,
            subtitle = track.resolution + (if (track.bitrate > 0) " • ${when {
                track.bitrate >= 1_000_000 -> "${track.bitrate / 1_000_000} Mbps"
                track.bitrate >= 1_000 -> "${track.bitrate / 1_000} Kbps"
                else -> "${track.bitrate} bps"
            }}" else ""),
            isSelected = selectedTrack == track,
            shouldRequestFocus = selectedTrack == track,
            onClick = { onSelect(track) },
        )
    }
}
