package player.selector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvemex.tv.domain.model.AudioTrack

/** One track row of the audio list: the components' AudioTrackItem drawn for this one track. */
class AudioTrackItem(
    private val audioTrack: AudioTrack,
    private val track: AudioTrack?,
    private val onTrackSelected: (AudioTrack) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        com.selvemex.tv.presentation.components.player.AudioTrackItem(listOf(audioTrack), track, onTrackSelected)(scope, 0)
    }
}
