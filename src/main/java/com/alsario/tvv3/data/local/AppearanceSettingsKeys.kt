/*
 * The appearance settings of the active profile: the chosen app font and colour theme, each stored
 * by constant name in the profile's "appearance_settings" preferences and read back through
 * EnumPreferenceMapper, which falls back to INTER and WHITE.
 */
package com.alsario.tvv3.data.local

import app.profile.ProfileManager
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class AppearanceSettingsKeys(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    @JvmField val fontKey = p4.g_2<String>("app_font")
    @JvmField val themeKey = p4.g_2<String>("app_theme")

    /** The active profile's store, which the theme and font choices are written to. */
    val dataStore get() = factory.getDataStore(profileManager.activeProfileId.value, "appearance_settings")

    private fun preferences(): Flow<p4.b_2> = profileManager.activeProfileId.flatMapLatest { profileId ->
        factory.getDataStore(profileId, "appearance_settings").a()
    }

    val appFont: Flow<AppFont> = preferences().mapped(0) as Flow<AppFont>

    val appTheme: Flow<AppTheme> = preferences().mapped(1) as Flow<AppTheme>

    private fun Flow<p4.b_2>.mapped(mode: Int): Flow<Any> = flow {
        collect(EnumPreferenceMapper(this, this@AppearanceSettingsKeys, mode))
    }
}
