/*
 * A remembered subtitle choice for the player: an internal track (InternalTrackKey), an addon
 * subtitle (SubtitleAddon) or subtitles switched off (DisabledSelection). Callers name it
 * LiveTvStreamHelper, PlayerTrackOption and AddonSubtitleSelection. Its companion also holds two
 * rows the compiled callers reach under this name: a stream's and a cast member's.
 */
package app.player2

sealed class LiveTvStreamHelper {
    /**
     * The same name is the holder of the sources list's stream row (KidsContentLambda's stream
     * kind calls LiveTvStreamHelper.streamItem): StreamRows.streamItem.
     */
    companion object {
        @androidx.compose.runtime.Composable
        fun streamItem(
            stream: com.alsario.tvv3.domain.model.Stream,
            focusRequester: androidx.compose.ui.focus.FocusRequester?,
            highlighted: Boolean,
            onClick: () -> Unit,
        ) = StreamRows.streamItem(stream, focusRequester, highlighted, onClick)

        /** The cast member's row (ItemListRenderer's cast kind calls LiveTvStreamHelper.CastMemberRow). */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun CastMemberRow(
            member: com.alsario.tvv3.domain.model.MetaCastMember,
            onClick: () -> Any?,
        ) = CastMemberRows.castMemberRow(member, onClick)
    }
}

typealias PlayerTrackOption = LiveTvStreamHelper

typealias AddonSubtitleSelection = LiveTvStreamHelper

/** The addon subtitle choice, declared in SubtitleAddon.kt as Addon. */
internal typealias SubtitleAddon = Addon

/** A subtitle choice bound to the stream it was made for, declared in ExplicitSubtitleSelection.kt. */
typealias ExplicitSubtitleSelection = ExplicitSubtitleSelectionForEngineSwitch
