/*
 * Builds a preferences edit that stores the expiry string unchanged and overwrites any earlier
 * value.
 */
package com.selvemex.tv.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun saveTokenExpiryEdit(expiry: String): suspend (MutablePreferences) -> Unit {
    return {
        it[TokenManager.tokenExpiryKey] = expiry
    }
}
