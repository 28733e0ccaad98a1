/*
 * The ids of the titles opened most recently, newest first, kept in shared preferences; writes run
 * on the store's own dispatcher (dispatcherOf).
 */
package com.alsario.tvv3.data.local

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class RecentItemsStore(context: Context) {
    private val prefs = context.getSharedPreferences("recent_items", Context.MODE_PRIVATE)

    val ids: List<String>
        get() = prefs.getString(KEY, null).orEmpty().split('\n').filter { it.isNotBlank() }

    /** Puts [id] first; an id already present moves up, and only the newest [MAX] are kept. */
    fun add(id: String) {
        val updated = (listOf(id) + ids.filter { it != id }).take(MAX)
        prefs.edit().putString(KEY, updated.joinToString("\n")).apply()
    }

    companion object {
        private const val KEY = "ids"
        private const val MAX = 50

        @JvmStatic
        fun dispatcherOf(store: RecentItemsStore): CoroutineContext = Dispatchers.IO
    }
}
