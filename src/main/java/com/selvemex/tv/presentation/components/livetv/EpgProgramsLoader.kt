/*
 * Coroutine effect that drops programs that have already ended, stores at most the first four in
 * the shared state, and then empties the focus requester map.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.domain.model.EPGProgram
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class EpgProgramsLoader(
    private val programs: List<EPGProgram>,
    private val cache: MutableMap<String, FocusRequester>,
    private val state: MutableState<List<EPGProgram>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val now = try {
            java.time.Instant.now()
        } catch (e: Exception) {
            null
        }
        // If reading the clock fails, the whole list is kept unfiltered.
        val filtered = if (now != null) {
            programs.filter { p ->
                val end = try {
                    java.time.Instant.parse(p.endTime)
                } catch (e: Throwable) {
                    null
                }
                // A program whose end time does not parse as an ISO instant is kept, and one
                // ending exactly now is dropped; for example, six programs with two ended leave
                // four to show.
                end == null || end.isAfter(now)
            }
        } else {
            programs
        }
        state.value = filtered.take(4)
        cache.clear()
        // Logs the input count next to the shown count, so the gap shows how many were filtered or
        // cut.
        Timber.d("EPGOverlay: Loaded programs - count: ${programs.size}, showing: ${state.value.size}")
    }
}
