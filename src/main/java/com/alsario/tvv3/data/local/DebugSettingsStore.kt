package com.alsario.tvv3.data.local

import android.content.Context
import kotlin.reflect.KProperty
import androidx.datastore.preferences.preferencesDataStore

/**
 * Gives each Context one shared preferences DataStore named debug_settings.
 */
val Context.debugDataStore by preferencesDataStore("debug_settings")

/** The holder FeatureFlagsRepository reads: the delegate that gives [debugDataStore], and its property. */
object DebugSettingsStore {
    @JvmField
    val dataStoreDelegate = DataStoreDelegate { it.debugDataStore }

    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(Context::debugDataStore)
}
