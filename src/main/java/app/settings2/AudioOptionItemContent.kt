/*
 * Draws one audio settings toggle row when called as a composable lambda. It picks the icon,
 * title, subtitle and checked value by optionKind, while every case passes the same onToggle,
 * onChange and enabled to expressiveToggleItem. The checked value is read from preferences each
 * time the body runs.
 */
package app.settings2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.coroutines.ItemContent
import app.icons.DownloadIcons
import app.media.VideoIcons
import com.selvemex.tv.R
import com.alsario.tvv3.data.local.PlayerSettings

/**
 * Item content for one audio toggle row.
 *
 * [optionKind] 0 = skip silence, 1 = tunneling, any other value = DV7 mapping.
 */
class AudioOptionItemContent(
    private val preferences: PlayerSettings,
    private val onToggle: (String, Boolean) -> Unit,
    private val onChange: PlayerSettingsStateUpdater,
    private val enabled: Boolean,
    private val optionKind: Int,
) : ItemContent {
    /**
     * Expects the Composer in content and the change flags as an Int in changed. Both are cast
     * with as, so any other types throw ClassCastException.
     */
    override fun invoke(
        receiver: Any?,
        content: Any?,
        changed: Any?,
    ): Any {
        val composer = content as Composer
        val dirty = changed as Int
        // The body runs only when shouldExecute allows it. Its first argument is false only when
        // the masked bits equal 0x10 (dirty 0x10), and true for 0x00, 0x01 or 0x11; the low bit is
        // passed as the second argument.
        if (composer.shouldExecute((dirty and 0x11) != 0x10, dirty and 1)) {
            when (optionKind) {
                0 -> {
                    expressiveToggleItem(
                        icon = DownloadIcons.skipSilence(),
                        title = stringResource(R.string.audio_skip_silence),
                        subtitle = stringResource(R.string.audio_skip_silence_sub),
                        checked = preferences.skipSilence,
                        onCheckedChange = onToggle,
                        onChangeStateUpdater = onChange,
                        enabled = enabled,
                    )
                }
                1 -> {
                    expressiveToggleItem(
                        icon = Icons.Filled.VolumeUp,
                        title = stringResource(R.string.audio_tunneled),
                        subtitle = stringResource(R.string.audio_tunneled_sub),
                        checked = preferences.tunnelingEnabled,
                        onCheckedChange = onToggle,
                        onChangeStateUpdater = onChange,
                        enabled = enabled,
                    )
                }
                else -> {
                    // Catches every value other than 0 and 1, including negatives, so optionKind 2
                    // and -1 both show the mapDV7ToHevc row.
                    expressiveToggleItem(
                        icon = VideoIcons.dolbyVisionIcon(),
                        title = stringResource(R.string.audio_dv_title),
                        subtitle = stringResource(R.string.audio_dv_sub),
                        checked = preferences.mapDV7ToHevc,
                        onCheckedChange = onToggle,
                        onChangeStateUpdater = onChange,
                        enabled = enabled,
                    )
                }
            }
        } else {
            // When the body does not run, skipToGroupEnd keeps what this group drew last time
            // instead of leaving it empty.
            composer.skipToGroupEnd()
        }
        // invoke must return Any, so Unit is returned on both paths.
        return Unit
    }
}
