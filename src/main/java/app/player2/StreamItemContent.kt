/*
 * Composes one row of a lazy stream list by passing the stream at index to PlayerUtils.streamRow.
 * It tells the row whether that stream is the selected stream and whether the row sits at the
 * selected index. The click callback is kept in the composer's remembered values, and so is the
 * alternatives callback, which only the first row gets. The same instances are therefore reused
 * until their inputs change. The change-flag checks let Compose skip the row entirely when neither
 * the item scope nor the index changed.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import app.common.LabelsAction
import com.alsario.tvv3.domain.model.Stream

class StreamItemContent(
    val streams: List<Stream>,
    val focusRequester: FocusRequester,
    val selectedStream: Stream?,
    val selectedIndex: Int,
    val onSelect: (Stream) -> Unit,
    val alternatives: List<Stream>,
    val playerState: PlayerUiState,
    val labels: List<String>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var changedFlags = flags
        // Each argument has two change bits. When the caller left them at 0, the composer is
        // asked, which gives 4 (changed) or 2 (unchanged) for the item and 32 or 16 for the index.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if (composer.changed(item)) 4 else 2
        }
        if ((changedFlags and 48) == 0) {
            changedFlags = changedFlags or if (composer.changed(index)) 32 else 16
        }
        // Under mask 147, the value 146 is the all-unchanged pattern, so only that case skips the
        // body, and skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(
                (changedFlags and 147) != 146,
                changedFlags and 1
            )
        ) {
            // index must lie within streams, or this lookup throws.
            val stream = streams[index]
            composer.startReplaceGroup(-1660539017)
            val isSelected = stream == selectedStream
            val isCurrentIndex = index == selectedIndex
            val clickChanged = composer.changed(onSelect) or composer.changed(stream)
            var rememberedClick = composer.rememberedValue()
            // A new StreamClickAction is built only when onSelect or the stream changed, or when
            // nothing is remembered yet.
            if (clickChanged || rememberedClick === Composer.Empty) {
                rememberedClick = StreamClickAction(onSelect, stream, 1)
                composer.updateRememberedValue(rememberedClick)
            }
            val action1 = rememberedClick as () -> Unit
            // The alternatives action exists only for row 0 and only when alternatives is
            // non-empty; every other row passes null.
            val isFirstWithAlts = index == 0 && alternatives.isNotEmpty()
            val altAction = if (isFirstWithAlts) {
                // Both branches open and close a group, so the slot layout stays the same
                // whichever branch runs.
                composer.startReplaceGroup(-1660096276)
                val labelsChanged = composer.changedInstance(playerState) or
                    composer.changed(labels) or
                    composer.changed(alternatives)
                var rememberedLabels = composer.rememberedValue()
                if (labelsChanged || rememberedLabels === Composer.Empty) {
                    rememberedLabels = LabelsAction(playerState, labels, alternatives, 2)
                    composer.updateRememberedValue(rememberedLabels)
                }
                val action2 = rememberedLabels as () -> Unit
                composer.endReplaceGroup()
                action2
            } else {
                composer.startReplaceGroup(-1659635648)
                composer.endReplaceGroup()
                null
            }
            PlayerUtils.streamRow(
                stream,
                focusRequester,
                isSelected,
                isCurrentIndex,
                action1,
                altAction,
                composer,
                0,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
