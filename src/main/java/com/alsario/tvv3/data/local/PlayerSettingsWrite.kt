/*
 * One write into the player settings' preferences, in the compiled block form handed to the
 * store's edit (SyncCoroutine kind 24): kind 5 the subtitle background colour, kind 7 the
 * subtitle vertical offset (kept within -20..50, as setSubtitleVerticalOffset does).
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class PlayerSettingsWrite(
    @JvmField val store: PlayerSettingsStore,
    @JvmField val value: Int,
    @Suppress("unused") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : ke.n_2 {
    override fun invoke(preferences: Any?, continuation: Any?): Any? {
        val prefs = preferences as MutablePreferences
        when (kind) {
            5 -> prefs[store.secondUnclampedKey] = value
            7 -> prefs[store.minus20To50Key] = value.coerceIn(-20, 50)
            else -> throw IllegalStateException("PlayerSettingsWrite kind $kind")
        }
        return Unit
    }
}
