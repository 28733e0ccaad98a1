/*
 * Deserializes one of two JSON snapshot files belonging to the owning cache, picked by kind, doing
 * the whole existence check and read inside owner.mutex so it never interleaves with other code
 * that takes the same lock. Failures are logged under the "CwEnrichCache" tag and reported to the
 * caller only as an empty list.
 */
package com.alsario.tvv3.data.local

import android.util.Log
import kotlinx.coroutines.sync.withLock

/**
 * Reads the cached in-progress ([kind] 0) or next-up snapshot list of a
 * [ContinueWatchingEnrichmentCache] while holding its lock; a missing or
 * unreadable file yields an empty list.
 */
class EnrichmentCacheReader(
    val owner: ContinueWatchingEnrichmentCache,
    val kind: Int
) {
    /**
     * withLock suspends until owner.mutex is free and returns the value of the when block. Because
     * a kotlinx Mutex is not reentrant, calling this while already holding that lock suspends
     * forever.
     */
    suspend fun read(): List<Any?> {
        return owner.mutex.withLock {
            when (kind) {
                0 -> {
                    try {
                        val inProgressFile = ContinueWatchingEnrichmentCache.inProgressFile(owner)
                        if (inProgressFile.exists()) {
                            // Gson returns null for a file holding JSON null or no content, and
                            // the elvis turns that into an empty list, the same as a missing file.
                            owner.gson.fromJson<List<Any?>>(inProgressFile.readText(), InProgressSnapshotListType().type)
                                ?: emptyList()
                        } else {
                            emptyList()
                        }
                    } catch (error: Exception) {
                        // Malformed JSON and I/O errors are both caught here, so the caller cannot
                        // tell a corrupt file from an empty cache.
                        Log.w("CwEnrichCache", "Failed to read in-progress cache: ${error.message}")
                        emptyList()
                    }
                }
                else -> {
                    // Any kind other than 0 lands here, and it behaves exactly like the
                    // in-progress branch except for the file and the element type.
                    try {
                        val nextUpFile = ContinueWatchingEnrichmentCache.nextUpFile(owner)
                        if (nextUpFile.exists()) {
                            owner.gson.fromJson<List<Any?>>(nextUpFile.readText(), NextUpSnapshotListType().type)
                                ?: emptyList()
                        } else {
                            emptyList()
                        }
                    } catch (error: Exception) {
                        Log.w("CwEnrichCache", "Failed to read next-up cache: ${error.message}")
                        emptyList()
                    }
                }
            }
        }
    }
}
