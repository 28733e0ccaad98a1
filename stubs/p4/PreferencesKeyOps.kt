/*
 * Stands in for DataStore's Preferences.get / MutablePreferences.set / remove where the key is the
 * shortened Preferences.Key stand-in (p4.g_2): each hands on to the library's call with the
 * library's own key that g_2 holds.
 */
package p4

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

operator fun <T> Preferences.get(key: g_2<T>): T? = this[key.key]

operator fun <T> MutablePreferences.set(key: g_2<T>, value: T) {
    this[key.key] = value
}

fun <T> MutablePreferences.remove(key: g_2<T>): T = remove(key.key)
