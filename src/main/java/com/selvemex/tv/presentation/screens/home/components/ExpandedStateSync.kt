package com.selvemex.tv.presentation.screens.home.components

import androidx.compose.runtime.MutableState

/**
 * Copies the current value of [source] into [target].
 */
private class ExpandedStateSync(
    private val source: MutableState<Boolean>,
    private val target: MutableState<Boolean>,
) {
    /**
     * One-way copy; later changes to source reach target only on another call.
     */
    operator fun invoke() {
        target.value = source.value
    }
}
