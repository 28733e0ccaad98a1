package com.selvemex.tv.presentation.screens.search

import androidx.compose.ui.focus.FocusState
import com.selvemex.tv.domain.model.ContentItem

/**
 * Callback adapter that forwards a content item's id, or whether a focus state is focused, to the wrapped callback
 */
class CallbackAdapter(
    private val callback: (Any?) -> Unit,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * Types 0, 1 and 2 all expect a ContentItem and pass its id. Any other type expects a
     * FocusState and passes isFocused. A value of the wrong class throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> (value as ContentItem).let { item -> (callback)(item.id) }
            1 -> (value as ContentItem).let { item -> (callback)(item.id) }
            2 -> (value as ContentItem).let { item -> (callback)(item.id) }
            else -> (value as FocusState).let { state -> (callback)(state.isFocused) }
        }
    }
}
