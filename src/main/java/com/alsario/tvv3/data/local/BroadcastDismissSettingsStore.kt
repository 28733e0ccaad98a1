package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Gives each Context one shared preferences DataStore named broadcast_dismiss_settings.
 */
val Context.broadcastDismissDataStore by preferencesDataStore("broadcast_dismiss_settings")
