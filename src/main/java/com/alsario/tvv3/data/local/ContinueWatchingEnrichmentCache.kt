/*
 * The on-disk continue-watching enrichment cache: two JSON snapshot files, the in-progress list
 * and the next-up list, that seed the home row before fresh data arrives. EnrichmentCacheReader
 * reads them and the home view model's tasks write them, each holding `mutex` so a read never
 * interleaves with a write; `gson` encodes and decodes both lists.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import java.io.File

class ContinueWatchingEnrichmentCache(
    val context: Context
) {
    val mutex = Mutex()
    val gson = Gson()

    companion object {
        @JvmStatic
        fun inProgressFile(cache: ContinueWatchingEnrichmentCache): File =
            File(cache.context.filesDir, "cw_enrichment_in_progress.json")

        @JvmStatic
        fun nextUpFile(cache: ContinueWatchingEnrichmentCache): File =
            File(cache.context.filesDir, "cw_enrichment_next_up.json")
    }
}
