/*
 * Builds one preferences edit that writes both tokens and writes the expiry only when one is
 * given.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun saveTokensEdit(
    accessToken: String,
    refreshToken: String,
    expiry: String?,
): suspend (MutablePreferences) -> Unit {
    return {
        it[TokenManager.accessTokenKey] = accessToken
        it[TokenManager.refreshTokenKey] = refreshToken
        // A null expiry leaves any expiry stored earlier in place.
        if (expiry != null) {
            it[TokenManager.tokenExpiryKey] = expiry
        }
    }
}
