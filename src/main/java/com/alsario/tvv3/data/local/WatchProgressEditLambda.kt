/*
 * Applies one WatchProgress to the stored progress map inside a preferences edit. The JSON under
 * progressMapKey is parsed, merged with the entry through SyncStateMachine, and written back.
 * Variant 0 first marks the entry finished at the current time, while other variants merge it
 * unchanged.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.alsario.tvv3.domain.model.WatchProgress
import p4.get
import p4.set

class WatchProgressEditLambda(val variant: Int, private val repository: SyncStateMachine, private val progress: WatchProgress) {
    suspend operator fun invoke(editor: MutablePreferences) {
        val json = editor[repository.progressMapKey]
        // A missing key parses as an empty object, so no stored duration can be reused.
        val existingMap = repository.parseProgressMap(json ?: "{}").toMutableMap()

        if (variant == 0) {
            // A missing duration (<= 1) falls back to the stored one when that is known
            val durationMs = if (progress.duration <= 1L) {
                val existing = existingMap[SyncStateMachine.progressKeyOf(progress)]
                // Example: a duration of 0 with a stored 5400000 gives 5400000. With no stored
                // entry, or a stored value of 1 or less, 0 is kept.
                existing?.duration?.takeIf { it > 1L } ?: progress.duration
            } else {
                progress.duration
            }
            val now = System.currentTimeMillis()
            // The position is moved to the end of the item
            val progressWithValidDuration = progress.copy(
                position = durationMs,
                duration = durationMs,
                lastWatched = now,
            )
            val idsToKeep = SyncStateMachine.mergeIntoMap(repository, existingMap, listOf(progressWithValidDuration))
            SyncStateMachine.writeMergeResult(repository, editor, idsToKeep)
            // existingMap is the same map handed to mergeIntoMap, so the JSON written is whatever
            // that call leaves in it.
            val updatedMap = SyncStateMachine.prepareForStorage(repository, existingMap)
            val updatedJson = repository.gson.toJson(updatedMap)
            editor[repository.progressMapKey] = updatedJson
        } else {
            val updatedList = SyncStateMachine.mergeIntoMap(repository, existingMap, listOf(progress))
            SyncStateMachine.writeMergeResult(repository, editor, updatedList)
            val updatedMap = SyncStateMachine.prepareForStorage(repository, existingMap)
            val updatedJson = repository.gson.toJson(updatedMap)
            editor[repository.progressMapKey] = updatedJson
        }
    }
}
