/*
 * The on-disk snapshot of the continue-watching row's enrichment: the in-progress items and the
 * next-up items, each a JSON list in its own file under the app's files folder. Reads take the
 * cache's mutex, so they never interleave with a write; a missing or unreadable file reads as an
 * empty list. The DI graph hands it to HomeViewModel2 (SwitchingProvider2 case 10).
 */
package com.alsario.tvv3.data.local

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CwEnrichmentCache(val context: Context) {
    val mutex = Mutex()
    val gson = Gson()

    /** The cached in-progress items. */
    suspend fun readAll(): List<CachedInProgressItem> =
        read(inProgressFile(this), object : TypeToken<List<CachedInProgressItem>>() {})

    /** The cached next-up items. */
    suspend fun readLatest(): List<CachedNextUpItem> =
        read(nextUpFile(this), object : TypeToken<List<CachedNextUpItem>>() {})

    private suspend fun <T> read(file: File, type: TypeToken<List<T>>): List<T> = mutex.withLock {
        try {
            if (file.exists()) gson.fromJson<List<T>>(file.readText(), type.type) ?: emptyList() else emptyList()
        } catch (error: Exception) {
            Log.w("CwEnrichCache", "Failed to read cache: ${error.message}")
            emptyList()
        }
    }

    companion object {
        fun inProgressFile(cache: CwEnrichmentCache): File = File(cache.context.filesDir, "cw_in_progress_cache.json")

        fun nextUpFile(cache: CwEnrichmentCache): File = File(cache.context.filesDir, "cw_next_up_cache.json")
    }
}
