package app.player2

import com.alsario.tvv3.data.local.SubtitleStyleSettings

/** The events the subtitle-style editor sends: a whole edited style, or a reset to the defaults. */
sealed interface PlayerEvent {
    data class SetSubtitleStyle(val style: SubtitleStyleSettings) : PlayerEvent

    data object ResetSubtitleStyle : PlayerEvent
}
