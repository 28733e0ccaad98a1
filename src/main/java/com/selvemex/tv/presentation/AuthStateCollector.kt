/*
 * Reacts to each Boolean the collector receives for the main view model. With index 0 the value is
 * treated as the sign-in state, and a signed-in value triggers a User-Agent fetch through the view
 * model's manager. With any other index the value is written into the UI state as the first-launch
 * flag, and initialization is marked done.
 */
package com.selvemex.tv.presentation

import com.selvemex.tv.core.security.DynamicUserAgentManager
import com.selvemex.tv.core.utils.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects the auth state (index 0) or the first-launch state (any other index)
 */
class AuthStateCollector(
    val scope: CoroutineScope,
    val viewModel: MainViewModel,
    val index: Int,
) : FlowCollector<Boolean> {
    
    /**
     * The index is fixed at construction, so one collector instance only ever handles one of the
     * two kinds of value.
     */
    override suspend fun emit(value: Boolean) {
        when (index) {
            0 -> handleAuthState(value)
            else -> handleFirstLaunch(value)
        }
    }
    
    suspend fun handleAuthState(authenticated: Boolean) {
        if (!authenticated) {
            AppLogger.log(scope, "🔐 User not authenticated, skipping User-Agent initialization")
            return
        }
        
        AppLogger.log(scope, "🔐 User is authenticated, initializing User-Agent")
        val manager: DynamicUserAgentManager = viewModel.dynamicUserAgentManager
        val loaded: String? = manager.fetchUserAgentFromServer()
        
        // The fetched value is only logged here; this collector does not store it.
        if (loaded != null) {
            AppLogger.log(scope, "🔐 User-Agent loaded from storage")
        } else {
            // Set on login
            AppLogger.log(scope, "🔐 No User-Agent in storage yet (will be set on login)")
        }
    }
    
    private fun handleFirstLaunch(isFirstLaunch: Boolean) {
        AppLogger.log(scope, "First launch check: $isFirstLaunch")
        viewModel._uiState.update { 
            it.copy(isFirstLaunch = isFirstLaunch, isInitialized = true) 
        }
    }
}
