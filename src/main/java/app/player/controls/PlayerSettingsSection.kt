/*
 * Builds a list of SettingsOption rows for one settings choice. Each row is marked selected by
 * comparing selected with that row's fixed key. Each row's click is a PlayerEngineSelector built
 * from onOptionSelected and an index from 1 to 8 that is unique to the row.
 */
package app.player.controls

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.livetv.ui.PlayerEngineSelector
import callbacks.ColumnContent
import callbacks.ValueCallback

// kind 0 lists the player engines; any other kind lists the decoding modes.
class PlayerSettingsSection(
    val kind: Int,
    val selected: String,
    val onOptionSelected: ValueCallback<Any?>,
) : ColumnContent {
    /**
     * Emits three rows when kind is 0 and five rows otherwise. Keys are distinct within each list,
     * so at most one row is selected, and none if selected matches no key. For example, with kind
     * 0, selected "exo" marks only the second row.
     */
    @Composable
    @Suppress("FunctionName")
    private fun PlayerSettingsSection__Composable(scope: ColumnScope) {
        when (kind) {
            0 -> {
                SettingsOption(
                    label = "Auto (Default)",
                    selected = selected == "auto",
                    onClick = remember(onOptionSelected) { PlayerEngineSelector(onOptionSelected, 1) },
                )
                SettingsOption(
                    label = "ExoPlayer (Standard)",
                    selected = selected == "exo",
                    onClick = remember(onOptionSelected) { PlayerEngineSelector(onOptionSelected, 2) },
                )
                SettingsOption(
                    label = "MPV (Fallback)",
                    selected = selected == "mpv",
                    onClick = remember(onOptionSelected) { PlayerEngineSelector(onOptionSelected, 3) },
                )
            }
            else -> {
                SettingsOption(
                    label = "Auto-Safe (Recommended)",
                    selected = selected == "auto-safe",
                    onClick = remember(onOptionSelected) { PlayerEngineSelector(onOptionSelected, 4) },
                )
                // "auto" is a key in both lists, so the same selected value marks an Auto row in
                // either kind, while the index passed differs (1 versus 5).
                SettingsOption(
                    label = "Auto",
                    selected = selected == "auto",
                    onClick = remember(onOptionSelected) { PlayerEngineSelector(onOptionSelected, 5) },
                )
                SettingsOption(
                    label = "MediaCodec (Hardware)",
                    selected = selected == "mediacodec",
                    onClick = remember(onOptionSelected) { PlayerEngineSelector(onOptionSelected, 6) },
                )
                SettingsOption(
                    label = "MediaCodec Copy",
                    selected = selected == "mediacodec-copy",
                    onClick = remember(onOptionSelected) { PlayerEngineSelector(onOptionSelected, 7) },
                )
                SettingsOption(
                    label = "Software (CPU)",
                    selected = selected == "no",
                    onClick = remember(onOptionSelected) { PlayerEngineSelector(onOptionSelected, 8) },
                )
            }
        }
    }

    /**
     * As the ColumnContent entry point, it only forwards scope to the private composable.
     */
    @Composable
    override operator fun invoke(scope: ColumnScope) {
        PlayerSettingsSection__Composable(scope)
    }
}
