package com.selvemex.tv.presentation.components.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.AudioTrack

/** The default entry of the audio list; it is the current choice while no track is chosen. */
class AudioTrackDefaultItem(
    private val track: AudioTrack?,
    private val onSelect: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        AudioTrackOption(stringResource(R.string.audio_lang_default), stringResource(R.string.audio_auto_description), track == null, track == null, onSelect, Modifier)
    }
}
