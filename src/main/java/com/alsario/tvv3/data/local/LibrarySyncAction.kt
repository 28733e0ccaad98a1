/*
 * Small helpers that each apply a boolean to a preference, UI state, focus request or navigation
 * step. Most of them do nothing when the value is false.
 */
package com.alsario.tvv3.data.local

import app.account.DeviceLinkViewModel
import app.account.LoginUiState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.preferences.core.MutablePreferences
import androidx.navigation.NavHostController
import app.home.HomeViewModel
import kotlinx.coroutines.flow.update
import routes.needsImmediateRefresh
import screens.setFlag
import settings.LoadingPrefs

internal object LibrarySyncAction {
    suspend fun setLoading(prefs: MutablePreferences, store: LoadingPrefs, value: Boolean) {
        val loadingKey = store.loadingKey
        // False removes the key instead of storing false, so an absent key reads as not loading.
        if (value) prefs[loadingKey] = true else prefs.remove(loadingKey)
    }

    suspend fun setBoolean(prefs: MutablePreferences, target: KotlinType, value: Boolean) {
        prefs[target.key] = value
    }

    suspend fun setKioskMode(prefs: MutablePreferences, kiosk: KioskModeStore, value: Boolean) {
        prefs[kiosk.kioskModeKey] = value
    }

    fun requestFocusIfNeeded(focusRequester: FocusRequester, value: Boolean) {
        if (!value) return
        // Any exception from requestFocus is swallowed, so a missing focus target does not crash
        // the caller.
        runCatching { focusRequester.requestFocus() }
    }

    fun setFlagIfPresent(source: MutableState<String?>, flag: MutableState<Boolean>, value: Boolean) {
        if (value) {
            // The flag is only ever set to true here, never cleared.
            if (source.value != null) {
                setFlag(flag, true)
            }
        }
    }

    fun refreshDevicesIfUnlocked(viewModel: DeviceLinkViewModel, state: MutableState<LoginUiState>, value: Boolean) {
        if (value && !state.value.isLocked) {
            viewModel.refreshDevices()
        }
    }

    fun updateWatchedKey(home: HomeViewModel, key: String, watched: Boolean) {
        home.uiState.update {
            // When the stored value already matches, the existing state is returned unchanged and
            // no copy is made.
            if (it.watchedItems[key] == watched) it
            else it.copy(watchedItems = it.watchedItems + (key to watched))
        }
    }

    fun navigateHomeIfNeeded(navController: NavHostController, route: String?, value: Boolean) {
        if (value) {
            // The query is stripped before lookup, so "details?id=3" is checked as "details"; home
            // is opened only when popBackStack has nothing to pop.
            if (route?.substringBefore("?") in needsImmediateRefresh && !navController.popBackStack()) {
                navController.navigate("home") { launchSingleTop = true }
            }
        }
    }
}
