/*
 * Builds a preferences edit that removes the access, refresh, expiry and device token keys; any
 * key already absent is simply skipped.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun clearTokensEdit(): suspend (MutablePreferences) -> Unit {
    return {
        it.remove(TokenManager.accessTokenKey)
        it.remove(TokenManager.refreshTokenKey)
        it.remove(TokenManager.tokenExpiryKey)
        it.remove(TokenManager.deviceTokenKey)
    }
}
