/*
 * Caches one store per resolved name in a concurrent map, adding the suffix "_p<id>" to names for
 * every profile except 1. removeProfileStores clears a profile's cached stores, deletes its unused
 * preference files and records the id that getDataStore later checks.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import app.stream.b0
import app.compat.q
import java.util.concurrent.ConcurrentHashMap

class DataStoreProvider(val context: Context) {
    val dataStores = ConcurrentHashMap<String, l4.f_2<p4.b_2>>()
    val profileIds = ConcurrentHashMap.newKeySet<Int>()

    suspend fun removeProfileStores(profileId: Int) {
        // Profile 1 uses unsuffixed names, so nothing is cleared or recorded for it.
        if (profileId == 1) return
        profileIds.add(profileId)
        val prefix = "_p$profileId"
        // Profile-scoped store names end with "_p<profileId>"
        val keysToRemove = dataStores.keys.filter { it.endsWith(prefix) }
        keysToRemove.forEach { key ->
            val store = dataStores[key] ?: return@forEach
            runCatching {
                // Each store is cleared separately under runCatching, so one failure does not stop
                // the rest.
                store.q { it.clear() }
            }
        }
        // Delete leftover preference files of this profile that no open store uses
        runCatching {
            val preferencesDir = context.b0("x").parentFile
            val candidates = preferencesDir?.listFiles(SuffixFileFilter("$prefix.preferences_pb")) ?: emptyArray()
            candidates.filter { candidate ->
                !dataStores.keys.contains(candidate.name.removeSuffix(".preferences_pb"))
            }.forEach { stale ->
                stale.delete()
            }
        }
    }

    fun getDataStore(profileId: Int, name: String): l4.f_2<p4.b_2> {
        val resolvedName = when {
            profileId == 1 -> name
            else -> "${name}_" + "p$profileId"
        }
        // Ids recorded by removeProfileStores make a new store get 0 instead of 1; profile 1
        // always gets 1, and profile 3 with "settings" resolves to "settings_p3".
        val profileRegistered = profileId != 1 && profileIds.contains(profileId)
        return dataStores.getOrPut(resolvedName) {
            p4.f_2.a(StoreInitializer(this, resolvedName, if (profileRegistered) 0 else 1))
        }
    }

    /** getDataStore under the names other callers use. */
    fun createStore(profileId: Int, name: String): l4.f_2<p4.b_2> = getDataStore(profileId, name)

    fun create(profileId: Int, name: String): l4.f_2<p4.b_2> = getDataStore(profileId, name)

    fun forProfile(profileId: Int, name: String): l4.f_2<p4.b_2> = getDataStore(profileId, name)
}
