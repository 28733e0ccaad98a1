/*
 * Stands in for the DataStore Preferences key factories (androidx.datastore.preferences.core's
 * PreferencesKeys.stringKey, i.e. stringPreferencesKey) under the shortened facade name i.a_2 that
 * compiled callers use: H(name) is stringPreferencesKey(name), as the p4.g_2 key stand-in.
 */
package i

object a_2 {
    @JvmStatic
    fun H(name: String): p4.g_2<String> = p4.g_2(name)
}
