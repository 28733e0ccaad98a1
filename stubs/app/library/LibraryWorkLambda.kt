/*
 * Stands in for src/main/java/app/library/LibraryWorkLambda.kt, which stays off the build:
 * seventeen coroutine bodies the shrinker merged from preference edits, Compose state updates and
 * cache snapshots of other versions (rows and details screens, track and selection preferences, the
 * player's next-episode step, a stream-info cache) under about thirty names that exist nowhere.
 * This program builds only its variant 1, the ad frequency store's DataStore edit that counts a
 * slot's interactions (LocalPrefsKeys.getTotalSlotInteractions), carried here as written there:
 * constructed as (counter, null, slot, completion, 1), run with the preferences being edited.
 */
package app.library

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class LibraryWorkLambda(
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        when (variant) {
            // Variant 1 bumps a per-slot counter: a stored 3 becomes 4, and a missing key starts
            // at 1.
            1 -> {
                val counter = second as Ref.IntRef
                val slotId = fourth as String
                val storedCount = prefs[intPreferencesKey("slot_count_" + slotId)]
                // The new count is also placed in the shared IntRef, so the caller can read it
                // after the edit finishes.
                counter.element = (storedCount ?: 0) + 1
                val countKey = intPreferencesKey("slot_count_" + slotId)
                val newCount = counter.element
                prefs[countKey] = newCount
            }
            else -> throw IllegalArgumentException("LibraryWorkLambda variant $variant is not built in this program")
        }
    }
}
