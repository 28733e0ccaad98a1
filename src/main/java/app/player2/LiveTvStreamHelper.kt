/*
 * A remembered subtitle choice for the player: an internal track (InternalTrackKey), an addon
 * subtitle (SubtitleAddon) or subtitles switched off (DisabledSelection). Callers name it
 * LiveTvStreamHelper, PlayerTrackOption and AddonSubtitleSelection. Its companion also holds the
 * rows the compiled callers reach under this name (a stream's, a cast member's, a track's in the
 * player's menus) and the player's top bar backdrop.
 */
package app.player2

import p1.real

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

        /** A track's row in the player's audio and subtitle menus: TrackRows.trackItem. */
        @androidx.compose.runtime.Composable
        fun TrackItem(
            trackInfo: TrackInfo2,
            selected: Boolean,
            focused: Boolean,
            visible: Boolean,
            title: String,
            enabled: Boolean,
            subtitle: String?,
            tag: Int?,
            action: () -> Any?,
            focusRequester: u1.x?,
            nextFocusRequester: u1.x?,
            modifier: androidx.compose.ui.Modifier,
        ) = TrackRows.trackItem(
            trackInfo, selected, focused, visible, title, enabled, subtitle, tag, action, focusRequester, nextFocusRequester, modifier,
        )

        /** TrackItem as its compiled restart block (PlayerFlagsLambda) calls it: one changed word after the composer. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun TrackItem(
            trackInfo: TrackInfo2, selected: Boolean, focused: Boolean, visible: Boolean, title: String, enabled: Boolean,
            subtitle: String?, tag: Int?, action: ke.a_2, focusRequester: u1.x?, nextFocusRequester: u1.x?, modifier: p1.r_2?,
            composer: androidx.compose.runtime.Composer, changed: Int,
        ) {
            val content: @androidx.compose.runtime.Composable () -> Unit = {
                TrackItem(trackInfo, selected, focused, visible, title, enabled, subtitle, tag, { action() }, focusRequester,
                    nextFocusRequester, modifier.real())
            }
            (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
        }

        /** The backdrop behind the player's title bar (TrackRows.playerToolbar). */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun PlayerToolbar(modifier: androidx.compose.ui.Modifier) = TrackRows.playerToolbar(modifier)
    }
}

typealias PlayerTrackOption = LiveTvStreamHelper

typealias AddonSubtitleSelection = LiveTvStreamHelper

/** The addon subtitle choice, declared in SubtitleAddon.kt as Addon. */
internal typealias SubtitleAddon = Addon

/** A subtitle choice bound to the stream it was made for, declared in ExplicitSubtitleSelection.kt. */
typealias ExplicitSubtitleSelection = ExplicitSubtitleSelectionForEngineSwitch
