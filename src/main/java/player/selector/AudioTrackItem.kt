package player.selector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.presentation.components.player.AudioTrackOption

/**
 * One track row of the audio list. Tracks match on renderer, group and track index together, so a
 * track rebuilt for the same stream still counts as chosen.
 */
class AudioTrackItem(
    private val audioTrack: AudioTrack,
    private val track: AudioTrack?,
    private val onTrackSelected: (AudioTrack) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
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
            { onTrackSelected(audioTrack) },
            Modifier
        )
    }
}
