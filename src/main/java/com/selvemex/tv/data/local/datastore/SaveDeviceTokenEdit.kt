/*
 * Builds a preferences edit that stores the given device token and overwrites any earlier value.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun saveDeviceTokenEdit(deviceToken: String): suspend (MutablePreferences) -> Unit {
    return {
        it[TokenManager.deviceTokenKey] = deviceToken
    }
}
