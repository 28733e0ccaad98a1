/*
 * Marks first launch as done by setting the first-launch flag to false.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setFirstLaunchCompletedEdit() {
  this[UserPreferencesManager.firstLaunchKey] = false
}
