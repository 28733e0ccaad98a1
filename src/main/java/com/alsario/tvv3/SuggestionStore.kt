/*
 * The search suggestions kept on the device, one store per process. AlsaRioApplication loads them
 * on an IO coroutine at startup, so onCreate does not wait; load reads the stored list
 * ("suggestions" in the search_suggestions preferences, one entry a line) into suggestions.
 */
package com.alsario.tvv3

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class SuggestionStore private constructor(private val context: Context) {
    private val _suggestions = MutableStateFlow<List<String>>(emptyList())
    val suggestions: StateFlow<List<String>> = _suggestions.asStateFlow()

    suspend fun load() {
        val stored = withContext(Dispatchers.IO) {
            context.getSharedPreferences("search_suggestions", Context.MODE_PRIVATE).getString("suggestions", null)
        }
        _suggestions.value = stored?.lines()?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
    }

    companion object {
        @Volatile private var instance: SuggestionStore? = null

        fun get(context: Context): SuggestionStore =
            instance ?: synchronized(this) {
                instance ?: SuggestionStore(context.applicationContext).also { instance = it }
            }
    }
}
