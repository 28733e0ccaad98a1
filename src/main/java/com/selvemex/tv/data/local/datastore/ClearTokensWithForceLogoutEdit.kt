/*
 * Builds a preferences edit that removes the access, refresh, expiry and device token keys, the
 * same four keys that clearTokensEdit removes.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun clearTokensWithForceLogoutEdit(): suspend (MutablePreferences) -> Unit {
    return {
        it.remove(TokenManager.accessTokenKey)
        it.remove(TokenManager.refreshTokenKey)
        it.remove(TokenManager.tokenExpiryKey)
        it.remove(TokenManager.deviceTokenKey)
    }
}
