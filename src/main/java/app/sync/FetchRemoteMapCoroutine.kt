/*
 * Takes one snapshot of either profile data store flow as a string map and turns every failure
 * into null, so callers need only a null check.
 */
package app.sync

import kotlinx.coroutines.flow.first

class FetchRemoteMapCoroutine(
    val owner: ProfileSyncService,
) {
    // Reads the first value of the secondary flow; any failure yields null
    suspend fun run(): Any? {
        return try {
            // Generic types are erased, so the cast checks only that the value is a Map, and an
            // empty flow makes first throw, which also ends as null.
            owner.profileStore.secondaryFlow.first() as Map<String?, String?>
        } catch (e: Throwable) {
            null
        }
    }

    // Reads the first value of the primary flow; any failure yields null
    suspend fun runPrimary(): Any? {
        return try {
            owner.profileStore.primaryFlow.first() as Map<String?, String?>
        } catch (e: Throwable) {
            null
        }
    }
}
