package com.selvemex.tv.presentation.components.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvemex.tv.domain.model.SubtitleOption

/**
 * One option row of the subtitle list: the label and the upper-cased language, chosen and focused
 * while it is the current option.
 */
class SubtitleItem(
    private val option: SubtitleOption,
    private val currentOption: SubtitleOption?,
    private val onOptionSelected: (SubtitleOption) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        SubtitleOptionItem(option.label, option.language.uppercase(), option == currentOption, option == currentOption, { onOptionSelected(option) }, Modifier)
    }
}
