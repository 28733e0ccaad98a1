/*
 * Stores the chosen video quality string unchanged under its preference key.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveVideoQualityEdit(quality: String) {
  this[UserPreferencesManager.videoQualityKey] = quality
}
