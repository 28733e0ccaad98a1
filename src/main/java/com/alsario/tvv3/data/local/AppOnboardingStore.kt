/*
 * Declares a Context extension that gives the preferences DataStore named app_onboarding.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.datastore.preferences.preferencesDataStore

private val Context.appOnboardingDataStore by preferencesDataStore(name = "app_onboarding")

/** What PreferencesStore reads: the delegate that gives [appOnboardingDataStore], and its property. */
@JvmField
val appOnboardingDelegate: ReadOnlyProperty<Context, DataStore<Preferences>> =
    ReadOnlyProperty { context, _ -> context.appOnboardingDataStore }

@JvmField
val appOnboardingProperties: Array<KProperty<*>> = arrayOf(Context::appOnboardingDataStore)
