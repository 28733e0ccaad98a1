package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * DataStore holding the profile settings.
 */
val Context.profileDataStore: DataStore<Preferences> by preferencesDataStore(name = "profile_settings")
