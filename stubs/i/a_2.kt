/*
 * Stands in for the DataStore Preferences key factories (androidx.datastore.preferences.core's
 * PreferencesKeys.stringKey, i.e. stringPreferencesKey) under the shortened facade name i.a_2 that
 * compiled callers use: H(name) is stringPreferencesKey(name), as the p4.g_2 key stand-in. Also
 * Gson's JsonParser.parseString under the same facade: C(json) hands the element over as q9.o_2.
 * And savedstate's readers: t(state, key) is getSavedState, u(state, key) getSavedStateList.
 */
package i

import androidx.savedstate.read

object a_2 {
    @JvmStatic
    fun H(name: String): p4.g_2<String> = p4.g_2(name)

    @JvmStatic
    fun C(json: String): q9.o_2 = q9.o_2.of(com.google.gson.JsonParser.parseString(json))

    @JvmStatic
    fun t(state: android.os.Bundle, key: String): android.os.Bundle = state.read { getSavedState(key) }

    @JvmStatic
    fun u(state: android.os.Bundle, key: String): List<android.os.Bundle> = state.read { getSavedStateList(key) }

    /** IntSize.toSize(): the packed int size as a packed float size. */
    @JvmStatic
    fun I(size: Long): Long {
        val width = (size ushr 32).toInt().toFloat()
        val height = size.toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }
}
