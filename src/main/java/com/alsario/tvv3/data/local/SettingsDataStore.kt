/*
 * The general settings holder the graph builds from the application context and the profile
 * manager; no caller reads a member of it.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import app.profile.ProfileManager

class SettingsDataStore(
    val context: Context,
    val profileManager: ProfileManager
)
