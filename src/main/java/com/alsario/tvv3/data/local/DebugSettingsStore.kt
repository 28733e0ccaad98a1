package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Gives each Context one shared preferences DataStore named debug_settings.
 */
val Context.debugDataStore by preferencesDataStore("debug_settings")
