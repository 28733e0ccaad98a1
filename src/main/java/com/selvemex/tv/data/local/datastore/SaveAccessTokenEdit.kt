/*
 * Builds a preferences edit that stores the given access token and overwrites any earlier value.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun saveAccessTokenEdit(accessToken: String): suspend (MutablePreferences) -> Unit {
    return {
        it[TokenManager.accessTokenKey] = accessToken
    }
}
