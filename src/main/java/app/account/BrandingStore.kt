package app.account

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

// Preferences store holding the cached branding values.
val Context.alsaRioBrandingDataStore by preferencesDataStore(name = "alsario_branding")
