/*
 * Removes one entry from the comma-joined favorites string in preferences.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.removeFavoriteEdit(favorite: String) {
  val current = this[UserPreferencesManager.favoritesKey] ?: ""
  val favoritesSet =
      if (current.isBlank()) mutableSetOf() else current.split(",").toMutableSet()
  favoritesSet.remove(favorite)
  // Removing "b" from "a,b" writes "a"; removing the last entry writes an empty string.
  this[UserPreferencesManager.favoritesKey] = favoritesSet.joinToString(",")
}
