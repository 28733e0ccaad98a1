/*
 * Marks a list of WatchProgress entries finished in one preferences edit, using the same parse,
 * merge and serialize steps as the single-item edit. Each entry gets startPosition as its
 * lastWatched.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.alsario.tvv3.domain.model.WatchProgress
import p4.get
import p4.set

class WatchProgressListEditLambda(
    private val repository: SyncStateMachine,
    private val progressList: List<WatchProgress>,
    val startPosition: Long,
) {
    suspend operator fun invoke(editor: MutablePreferences) {
        val currentMap = repository.parseProgressMap(editor[repository.progressMapKey] ?: "{}").toMutableMap()
        val progressWithValidDuration =
            progressList.map { progress ->
                // A missing duration (<= 1) falls back to the stored one when that is known
                val durationMs = if (progress.duration <= 1L) {
                    // Lookups read currentMap as it was before merging. Two list entries with the
                    // same key therefore both fall back to the stored duration, not to each
                    // other's.
                    val existing = currentMap[SyncStateMachine.progressKeyOf(progress)]
                    existing?.duration?.takeIf { it > 1L } ?: progress.duration
                } else {
                    progress.duration
                }
                progress.copy(
                    position = durationMs,
                    duration = durationMs,
                    lastWatched = startPosition,
                )
            }

        val updatedMap = SyncStateMachine.mergeIntoMap(repository, currentMap, progressWithValidDuration)
        SyncStateMachine.writeMergeResult(repository, editor, updatedMap)
        // currentMap was passed to mergeIntoMap, so this serializes whatever state that call left
        // it in.
        editor[repository.progressMapKey] = repository.gson.toJson(SyncStateMachine.prepareForStorage(repository, currentMap))
    }
}
