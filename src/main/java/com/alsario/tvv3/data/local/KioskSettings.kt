/*
 * Defines one process-wide preferences DataStore named kiosk_settings.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.kioskPreferencesDataStore by preferencesDataStore("kiosk_settings")
