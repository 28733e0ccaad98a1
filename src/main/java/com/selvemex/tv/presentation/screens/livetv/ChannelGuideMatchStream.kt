/*
 * Checks whether the trimmed selection still matches one of the non-null items, ignoring case, and
 * calls onMissing with null when none match.
 */
package com.selvemex.tv.presentation.screens.livetv

import kotlinx.coroutines.CoroutineScope

internal class ChannelGuideMatchStream(
    private val selectedId: String?,
    private val items: List<String?>,
    private val onMissing: (String?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null selection, or one that is blank after trimming, is left alone and onMissing is
        // not called.
        val selected = selectedId?.trim() ?: return
        if (selected.isEmpty()) return
        val exists = items.filterNotNull().any { item ->
            item.equals(selected, ignoreCase = true)
        }
        if (!exists) {
            onMissing(null)
        }
    }
}
