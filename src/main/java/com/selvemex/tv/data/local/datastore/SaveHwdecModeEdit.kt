/*
 * Stores the given hwdec mode string unchanged under its preference key.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveHwdecModeEdit(mode: String) {
  this[UserPreferencesManager.hwdecModeKey] = mode
}
