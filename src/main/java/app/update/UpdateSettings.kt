package app.update

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

private val Context.updateDataStore by preferencesDataStore(name = "update_settings")
