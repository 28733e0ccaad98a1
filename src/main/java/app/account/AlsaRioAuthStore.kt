/*
 * Defines the preferences DataStore that holds account authentication data.
 */
package app.account

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.alsaRioAuthDataStore by preferencesDataStore(name = "alsario_auth")
