/*
 * Resets the first-launch flag to true; no other key is touched.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearUserSpecificDataEdit() {
  this[UserPreferencesManager.firstLaunchKey] = true
}
