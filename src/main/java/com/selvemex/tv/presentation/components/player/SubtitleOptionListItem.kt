/*
 * Renders the subtitle list entry at an index as a SubtitleOptionItem. It is titled by the
 * option's label, or by its upper-cased language when the label is blank. The entry is marked, and
 * asks for focus, when its renderer, group and track indexes all match selectedOption, and a null
 * selection marks nothing. A click hands the option to onSelect.
 */
package com.selvemex.tv.presentation.components.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvemex.tv.domain.model.SubtitleOption

/** Content of one entry in the subtitle list. */
class SubtitleOptionListItem(val options: List<SubtitleOption>, val selectedOption: SubtitleOption?, val onSelect: (SubtitleOption) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val option = options[index]
        SubtitleOptionItem(
            title = option.label.ifBlank { option.language.uppercase() },
            subtitle = option.language.uppercase(),
            isSelected = selectedOption?.let {
                // Matching on the three indexes alone means other fields, such as the label, may
                // differ.
                it.rendererIndex == option.rendererIndex && it.groupIndex == option.groupIndex && it.trackIndex == option.trackIndex
            } ?: false,
            shouldRequestFocus = selectedOption?.let {
                it.rendererIndex == option.rendererIndex && it.groupIndex == option.groupIndex && it.trackIndex == option.trackIndex
            } ?: false,
            onClick = { onSelect(option) },
        )
    }
}
