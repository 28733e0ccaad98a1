/*
 * Exposes the kiosk flag from the kiosk preferences DataStore as a Flow and as a one-shot suspend
 * read, and stores it (the kiosk settings section). An unset key reads as false.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class KioskModeStore(val context: Context) {
   val kioskModeKey = booleanPreferencesKey("kiosk_mode_enabled")
   val kioskModeFlow: Flow<Boolean> = context.kioskPreferencesDataStore.data.map { it[kioskModeKey] ?: false }

   /** Stores the kiosk flag. */
   suspend fun setKioskMode(enabled: Boolean) {
      context.kioskPreferencesDataStore.edit { it[kioskModeKey] = enabled }
   }

   /** Current kiosk mode flag; false when it cannot be read. */
   suspend fun readKioskMode() : Boolean {
      return try {
         // Takes the first emitted value, which is the current stored state.
         kioskModeFlow.first()
      } catch (e: CancellationException) {
         throw e
      } catch (e: Throwable) {
         false
      }
   }
}
