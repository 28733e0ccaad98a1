/*
 * What the live TV guide (EpgComposablesKt: epgGrid, timelineRow, channelItem) uses that the tree
 * held nowhere, written from those callers: a programme with its parsed times, a programme's
 * segment of a channel row, the current-programme test, the channel's favourite mark, and the
 * guide's bring-into-view spec.
 */
package app.player2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.lazy.LazyListState
import java.time.LocalDateTime

/** A programme of the guide's window with its start and end as parsed by parseDateTime. */
class ProgramSlot(val program: ProgramItem, val start: LocalDateTime, val end: LocalDateTime)

/** A programme's segment of a channel row: [minutes] of the window, [isPast] when it had ended when the row was built. */
class ProgramSegment(val program: ProgramItem, val minutes: Int, val isPast: Boolean) : TimelineItem()

/** True while the clock is within [program]'s start and end on [channel]'s row. */
fun isCurrentlyLive(channel: LiveTvChannelUi, program: ProgramItem): Boolean {
    val start = parseDateTime(program.startTime) ?: return false
    val end = parseDateTime(program.endTime) ?: return false
    val now = LocalDateTime.now()
    return !now.isBefore(start) && now.isBefore(end)
}

/** The channel's favourite mark: the channel data carries none (the view model's favourites set is filled by nothing). */
val LiveTvChannelUi.isFavorite: Boolean
    get() = false

/** The guide's spec for scrolling a focused row into view: the surrounding default's, beside the guide's list state. */
@OptIn(ExperimentalFoundationApi::class)
class SyncedBringIntoViewSpec(defaultSpec: BringIntoViewSpec, val listState: LazyListState) : BringIntoViewSpec by defaultSpec
