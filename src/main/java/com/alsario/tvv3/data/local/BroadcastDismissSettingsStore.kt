package com.alsario.tvv3.data.local

import android.content.Context
import kotlin.reflect.KProperty
import androidx.datastore.preferences.preferencesDataStore

/**
 * Gives each Context one shared preferences DataStore named broadcast_dismiss_settings.
 */
val Context.broadcastDismissDataStore by preferencesDataStore("broadcast_dismiss_settings")

/**
 * The holder DismissedBroadcastsRepository reads: the delegate that gives
 * [broadcastDismissDataStore], and its property.
 */
object BroadcastDismissSettingsStore {
    @JvmField
    val dataStoreDelegate = DataStoreDelegate { it.broadcastDismissDataStore }

    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(Context::broadcastDismissDataStore)
}
