/*
 * Stores the chosen language string unchanged under the language preference key.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveLanguageEdit(language: String) {
  this[UserPreferencesManager.languageKey] = language
}
