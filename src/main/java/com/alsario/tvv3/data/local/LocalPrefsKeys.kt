/*
 * The ad frequency counts AdsController caps placements by (also named AdFrequencyStore there):
 * impressions of this app session are counted in memory, daily counts, the time of the last ad and
 * each slot's count of ad requests are kept in the device's "ad_frequency" preferences. Daily counts
 * belong to the day stored with them; readOffset starts a new day's counts when the day has changed.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.library.LibraryWorkLambda
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

val Context.adFrequencyDataStore by preferencesDataStore("ad_frequency")

typealias AdFrequencyStore = LocalPrefsKeys

class LocalPrefsKeys(val context: Context) {
    @JvmField val dayKey = longPreferencesKey("day")
    @JvmField val dailyCountKey = intPreferencesKey("daily_ad_count")
    @JvmField val lastAdTimestampKey = longPreferencesKey("last_ad_timestamp")

    private val sessionImpressions = ConcurrentHashMap<Long, Int>()

    fun dailyImpressionsKey(placementId: Long) = intPreferencesKey("daily_impressions_$placementId")

    /** The stored counts as of [offset] (epoch millis): those of an earlier day are cleared first. */
    suspend fun readOffset(offset: Long): p4.b_2 {
        val day = TimeUnit.MILLISECONDS.toDays(offset)
        val stored = context.adFrequencyDataStore.data.first()
        if (stored[dayKey] != null && stored[dayKey] != day) {
            writeEditor()
        }
        return p4.b_2(context.adFrequencyDataStore.data.first())
    }

    /** Starts today's counts: the daily counts are removed and today is stored as their day. */
    suspend fun writeEditor(): Any? {
        context.adFrequencyDataStore.edit { prefs ->
            prefs.asMap().keys.filter { it.name.startsWith("daily_") }.forEach { prefs.remove(it) }
            prefs[dayKey] = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        }
        return Unit
    }

    suspend fun recordImpression(placementId: Long) {
        sessionImpressions.merge(placementId, 1, Int::plus)
        val now = System.currentTimeMillis()
        readOffset(now)
        context.adFrequencyDataStore.edit { prefs ->
            prefs[dayKey] = TimeUnit.MILLISECONDS.toDays(now)
            prefs[dailyCountKey] = (prefs[dailyCountKey] ?: 0) + 1
            val key = dailyImpressionsKey(placementId)
            prefs[key] = (prefs[key] ?: 0) + 1
            prefs[lastAdTimestampKey] = now
        }
    }

    /**
     * Counts this request for an ad in the slot and gives the slot's total so far, the count
     * AdsController's triggers go by: the edit LibraryWorkLambda variant 1 makes, which keeps the
     * count under slot_count_<slot> and hands the new total back through the IntRef.
     */
    suspend fun getTotalSlotInteractions(slotKey: String): Int {
        val total = Ref.IntRef()
        context.adFrequencyDataStore.edit(LibraryWorkLambda(total, null, slotKey, null, 1))
        return total.element
    }

    suspend fun getLastAdTimestampMillis(): Long =
        context.adFrequencyDataStore.data.first()[lastAdTimestampKey] ?: 0L

    fun getSessionAdCount(): Int = sessionImpressions.values.sum()

    fun getSessionImpressions(placementId: Long): Int = sessionImpressions[placementId] ?: 0

    suspend fun getDailyAdCount(): Int =
        readOffset(System.currentTimeMillis()).prefs[dailyCountKey] ?: 0

    suspend fun getDailyImpressions(placementId: Long): Int =
        readOffset(System.currentTimeMillis()).prefs[dailyImpressionsKey(placementId)] ?: 0
}
