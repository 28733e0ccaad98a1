/*
 * Builds a preferences edit that removes only the stored device token key.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun clearDeviceTokenEdit(): suspend (MutablePreferences) -> Unit {
    return {
        it.remove(TokenManager.deviceTokenKey)
    }
}
