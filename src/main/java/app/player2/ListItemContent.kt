/*
 * Renders one row of a lazy list and picks the row type by kind: kind 0 draws a ChannelOptionRow
 * from channel options, and any other kind draws a SettingAction from preset options. Each call
 * reads baseFactory[index] and checks it against selectedIndex to decide whether the row is
 * selected. It keeps the click callback in the composer, so the callback is rebuilt only when the
 * item or onSelect changes. The row is skipped when the composer reports that nothing relevant
 * changed.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import app.detail.ActionCallback
import app.settings2.PresetOption
import app.settings2.SettingAction

class ListItemContent(
    val baseFactory: List<*>,
    val selectedIndex: Int,
    val onSelect: Function1<*, *>,
    val modifier: Any?,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changedBits: Int) {
        // When bits 0x6 are clear, the caller gave no change state for the scope, so the composer
        // is asked: 4 means changed and 2 means unchanged.
        val hasScope = if ((changedBits and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changedBits else changedBits
        var hasKey = hasScope
        if ((changedBits and 0x30) == 0) {
            // The index works the same way in bits 0x30: 32 means changed and 16 means unchanged.
            hasKey = hasKey or (if (composer.changed(index)) 32 else 16)
        }

        if (kind == 0) {
            // The row is skipped only when the masked bits equal 146 (0x92), the pattern where
            // scope and index are both reported unchanged.
            if (!composer.shouldExecute((hasKey and 0x93) != 146, hasKey and 1)) {
                composer.skipToGroupEnd(); return
            }
            val option = baseFactory[index] as ChannelOption
            composer.startReplaceGroup(-1132900347)

            val isSelected = when (option) {
                // The Header entry counts as selected when selectedIndex is negative, for example
                // -1; item entries match when their id equals selectedIndex.
                ChannelOption.Header -> selectedIndex < 0
                is ChannelOptionItem -> option.item.id == selectedIndex
            }

            val clickChanged = composer.changed(option) or composer.changed(onSelect)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = ActionCallback(option, false, onSelect, 12)
                composer.updateRememberedValue(onClick)
            }
            // Only a selected row receives the modifier, cast to FocusRequester; other rows get
            // null.
            val modifierArg = if (isSelected) modifier as FocusRequester? else null
            ChannelOptionRow(option, isSelected, onClick as () -> Unit, modifierArg, composer, 0)
            composer.endReplaceGroup()

        } else {
            if (!composer.shouldExecute((hasKey and 0x93) != 146, hasKey and 1)) {
                composer.skipToGroupEnd(); return
            }
            val preset = baseFactory[index] as PresetOption
            composer.startReplaceGroup(-1462042109)
            val label = preset.label
            // A preset matches by its own index field, not by its position in the list.
            val isCurrentPreset = preset.index == selectedIndex

            val clickChanged = composer.changed(onSelect) or composer.changed(preset)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = ActionCallback(onSelect, preset, 19)
                composer.updateRememberedValue(onClick)
            }
            SettingAction(label, isCurrentPreset, onClick as () -> Unit, modifier as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
