/*
 * Preference edit chosen by [kind], run as a DataStore edit transform. Kind 26 stores the chosen
 * app font under FONT_KEY and kind 27 the chosen app theme (SuspendTask kind 0) under THEME_KEY,
 * each by its enum name.
 */
package shared

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme

class EditTask(
    @JvmField val kind: Int,
    @JvmField val store: Any?,
    @JvmField val value: Any?,
    @JvmField val continuation: Any?,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        when (kind) {
            26 -> preferences[FONT_KEY] = (value as AppFont).name
            27 -> preferences[THEME_KEY] = (value as AppTheme).name
            else -> throw IllegalStateException("EditTask kind $kind")
        }
    }

    companion object {
        val FONT_KEY = stringPreferencesKey("app_font")
        val THEME_KEY = stringPreferencesKey("app_theme")
    }
}
