package app.update

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

/**
 * Remembers the downloaded update APK and whether its install waits on the install permission,
 * in the update_settings DataStore.
 */
class UpdateRepository(
    private val context: Context,
) {
    private val apkPathKey = stringPreferencesKey("downloaded_apk_path")
    private val fetchedWithoutPinKey = booleanPreferencesKey("downloaded_apk_without_pin")
    private val installPendingKey = booleanPreferencesKey("install_pending")

    // The connection and schedule options that EpgScheduleLoader.applySettings writes into an edit.
    val apiKeyKey = stringPreferencesKey("api_key")
    val addonUrlKey = stringPreferencesKey("addon_url")
    val weeksKey = intPreferencesKey("weeks")
    val intervalKey = longPreferencesKey("interval")
    val accountKey = stringPreferencesKey("account")

    val downloadedApk: Flow<DownloadedApk?> = context.updateDataStore.data.map { prefs ->
        prefs[apkPathKey]?.let { path ->
            DownloadedApk(File(path), prefs[fetchedWithoutPinKey] ?: false)
        }
    }

    val installPending: Flow<Boolean> = context.updateDataStore.data.map { prefs ->
        prefs[installPendingKey] ?: false
    }

    suspend fun setInstallPending(pending: Boolean) {
        context.updateDataStore.edit { prefs -> prefs[installPendingKey] = pending }
    }

    /** Drops the stored download and the pending-install flag. */
    suspend fun clear() {
        context.updateDataStore.edit { prefs ->
            prefs.remove(apkPathKey)
            prefs.remove(fetchedWithoutPinKey)
            prefs.remove(installPendingKey)
        }
    }
}
