/*
 * Debounces a typed channel search. Two seconds after the last change, it jumps to the first
 * stream whose channel number or id equals the query, then clears and closes the search.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvemex.tv.domain.model.ContentStream

private suspend fun switchToSearchedChannel(
    viewModel: PlayerViewModel,
    searchQuery: MutableState<String>,
    queryVersion: MutableIntState,
    streams: State<List<ContentStream>>,
    searchActive: MutableState<Boolean>
) {
    if (searchQuery.value.isEmpty()) return
    val version = queryVersion.intValue
    kotlinx.coroutines.delay(2000)
    // A change to queryVersion during the wait means newer input arrived, so this run gives up.
    if (version == queryVersion.intValue && searchQuery.value.isNotEmpty()) {
        // Matching is exact text equality, e.g. the query "7" matches channel number 7 but not 17.
        val match = streams.value.find { ch ->
            ch.channelNumber?.toString() == searchQuery.value ||
                ch.id == searchQuery.value
        }
        match?.let { viewModel.switchToChannel(it) }
        // The query resets even when nothing matched.
        searchQuery.value = ""
        searchActive.value = false
    }
}
