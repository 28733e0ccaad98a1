/*
 * Reads one layout setting per instance from a p4.b_2, with id fixing which key is used and what
 * type comes back, so callers must cast the Any result to that type. A null from c yields the
 * hard-coded default, and a stored enum name that matches no constant also falls back to the
 * default.
 */
package com.alsario.tvv3.data.local

import com.google.gson.reflect.TypeToken
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.HomeLayout

class LayoutPreferencesReader(
    val store: LayoutPreferenceDataStore,
    val id: Int,
) : (p4.b_2) -> Any {

    override fun invoke(prefs: p4.b_2): Any {
        when (this.id) {
            0 -> {
                val str = prefs.c(store.keyD) ?: HomeLayout.MODERN.name
                // valueOf throws IllegalArgumentException for a name with no matching constant,
                // and that maps to MODERN.
                return try {
                    HomeLayout.valueOf(str)
                } catch (unused: IllegalArgumentException) {
                    HomeLayout.MODERN
                }
            }
            1 -> return prefs.c(store.keyX) ?: false
            2 -> return prefs.c(store.keyE) ?: false
            3 -> return prefs.c(store.keyY) ?: true
            4 -> {
                val name = prefs.c(store.keyZ) ?: FocusedPosterTrailerPlaybackTarget.HERO_MEDIA.name
                return try {
                    FocusedPosterTrailerPlaybackTarget.valueOf(name)
                } catch (unused: Throwable) {
                    FocusedPosterTrailerPlaybackTarget.HERO_MEDIA
                }
            }
            5 -> return prefs.c(store.keyA) ?: 126
            6 -> return prefs.c(store.keyB) ?: 189
            7 -> return prefs.c(store.keyC) ?: 8
            8 -> return prefs.c(store.keyD2) ?: false
            9 -> return prefs.c(store.keyE2) ?: false
            10 -> return prefs.c(store.keyF2) ?: false
            11 -> return prefs.c(store.keyH) ?: false
            12 -> return prefs.c(store.keyG2) ?: false
            13 -> return prefs.c(store.keyI2) ?: false
            14 -> {
                val ids = store.parseList(prefs.c(store.keyG))
                if (ids.isEmpty()) {
                    // Falls back to the single legacy id when the list is empty.
                    val legacyId = prefs.c(store.keyF)
                    // A blank or whitespace-only keyF value gives an empty list; otherwise the
                    // trimmed id goes to w.q_2.x.
                    return legacyId?.trim()?.takeIf { it.isNotEmpty() }?.let { w.q_2.x(it) } ?: emptyList<String>()
                }
                return ids
            }
            15 -> return prefs.c(store.keyJ) ?: false
            16 -> return prefs.c(store.keyK2) ?: false
            17 -> return store.parseList(prefs.c(store.keyH2))
            18 -> return store.parseList(prefs.c(store.keyI3))
            19 -> {
                val titlesJson = prefs.c(store.keyJ2)
                if (titlesJson != null && !titlesJson.isBlank()) {
                    try {
                        // The anonymous TypeToken subclass keeps the Map<String, String> type
                        // arguments, which a plain Class object cannot carry.
                        val type = object : TypeToken<Map<String, String>>() {}.type
                        val titles: Map<String, String>? = store.json.d(titlesJson, type)
                        // A null result falls through to the empty map below.
                        if (titles != null) {
                            return titles
                        }
                    } catch (unused: Exception) {
                        // Malformed JSON falls back to no custom titles.
                    }
                }
                return emptyMap<String, String>()
            }
            20 -> {
                // keyL wins over keyM whenever it holds any value, including false, because the
                // elvis only skips null.
                val newFlag = prefs.c(store.keyL)
                val resolvedFlag = newFlag ?: prefs.c(store.keyM) ?: false
                // keyK counts only when the keyL/keyM flag resolves to false: keyL null with keyM
                // true gives false whatever keyK holds, while keyL false with keyK true gives
                // true.
                if (!resolvedFlag) {
                    return prefs.c(store.keyK) ?: false
                }
                return false
            }
            // Same keyL-then-keyM resolution as case 20, returned directly.
            21 -> return prefs.c(store.keyL) ?: prefs.c(store.keyM) ?: false
            22 -> return prefs.c(store.keyP) ?: true
            23 -> return prefs.c(store.keyN) ?: false
            24 -> return prefs.c(store.keyO) ?: false
            25 -> return prefs.c(store.keyQ) ?: true
            26 -> return prefs.c(store.keyR) ?: true
            27 -> return prefs.c(store.keyS) ?: true
            28 -> return prefs.c(store.keyT) ?: false
            else -> return prefs.c(store.keyU) ?: false
        }
    }
}
