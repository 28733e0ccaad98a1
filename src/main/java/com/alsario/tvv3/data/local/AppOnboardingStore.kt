/*
 * Declares a Context extension that gives the preferences DataStore named app_onboarding.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

private val Context.appOnboardingDataStore by preferencesDataStore(name = "app_onboarding")
