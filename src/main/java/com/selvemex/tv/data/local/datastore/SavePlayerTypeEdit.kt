/*
 * Stores the chosen player type string under the player-type preference key.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.savePlayerTypeEdit(playerType: String) {
  this[UserPreferencesManager.playerTypeKey] = playerType
}
