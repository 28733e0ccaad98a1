/*
 * Stores the last selected category; a null category is saved as an empty string.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveLastSelectedCategoryEdit(category: String?) {
  this[UserPreferencesManager.lastSelectedCategoryKey] = category ?: ""
}
