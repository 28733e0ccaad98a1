/*
 * Adds one entry to the comma-joined favorites string in preferences.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.addFavoriteEdit(favorite: String) {
  val current = this[UserPreferencesManager.favoritesKey] ?: ""
  val favoritesSet =
      if (current.isBlank()) mutableSetOf() else current.split(",").toMutableSet()
  // The set ignores duplicates, so adding "a" to "a,b" still writes "a,b".
  favoritesSet.add(favorite)
  this[UserPreferencesManager.favoritesKey] = favoritesSet.joinToString(",")
}
