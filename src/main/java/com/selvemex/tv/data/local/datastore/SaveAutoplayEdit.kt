/*
 * Writes the autoplay on/off choice into the preferences being edited.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveAutoplayEdit(enabled: Boolean) {
  this[UserPreferencesManager.autoplayKey] = enabled
}
