/*
 * Builds a preferences edit that stores the given refresh token and overwrites any earlier value.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun saveRefreshTokenEdit(refreshToken: String): suspend (MutablePreferences) -> Unit {
    return {
        it[TokenManager.refreshTokenKey] = refreshToken
    }
}
