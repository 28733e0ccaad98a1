package com.selvemex.tv.presentation.screens.home.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import app.home.navigation.NavItem

/**
 * When no item is focused yet, picks the item whose id matches [targetKey] (or whose label
 * does), falling back to the first item, then requests focus on it after a short delay.
 */
private class FocusRestoreEffect(
    private val items: List<NavItem>,
    private val requesters: Map<String, FocusRequester>,
    private val focusedId: MutableState<String?>,
    private val targetKey: String,
    private val labels: Map<String, String>,
) {
    suspend operator fun invoke() {
        // Runs only while nothing is focused, so existing focus is never overridden; the empty
        // check also keeps first() from throwing.
        if (items.isEmpty() || focusedId.value != null) return
        val id =
            items.firstOrNull { it.id == targetKey }?.id
                ?: items.firstOrNull { labels[it.id] == targetKey }?.id
                ?: items.first().id
        // Focus is requested 120 ms later; a missing requester skips the request, but focusedId is
        // still set.
        delay(120)
        requesters[id]?.requestFocus()
        focusedId.value = id
    }
}
