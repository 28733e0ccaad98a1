/*
 * Keeps search history per profile: storage is opened for the profile id held when the call is
 * made, and the stored JSON array of strings is parsed into a cleaned list.
 */
package com.alsario.tvv3.data.local

import com.google.gson.Gson
import app.profile.ProfileManager

class SearchHistoryStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    val gson = Gson()
    val recentSearchesKey = i.a_2.H("recent_searches")

    val profileIdState = kh.t0_2.u(profileManager.profileIdProvider, RecentSearchProfileCollector(1, this, null))

    fun openHistoryStorage() = factory.getDataStore(
        profileManager.profileIdProvider.value,
        "search_history"
    )

    /**
     * Trims entries, drops blank ones and keeps the first of each duplicate, in order; for example
     * ["  a ", "", "a", "b"] gives ["a", "b"]. Null, blank or malformed input gives an empty list.
     */
    fun parseRecentSearches(raw: String?): List<String> {
        if (raw.isNullOrBlank()) return emptyList()
        return try {
            val type = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type
            gson.fromJson<List<String>>(raw, type)
                .orEmpty()
                .asSequence()
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .distinct()
                .toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

}
