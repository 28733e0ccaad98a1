/*
 * View model of the debug settings screen, built by the DI graph (SwitchingProvider2 case 6) with
 * the feature flags, the auth state, the library item store and the application context.
 */
package app.settings2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth.AuthStateHolder
import com.alsario.tvv3.data.local.FeatureFlagsRepository
import com.alsario.tvv3.data.local.LibraryItemStore

class DebugHolder(
    val featureFlags: FeatureFlagsRepository,
    val authStateHolder: AuthStateHolder,
    val libraryItemStore: LibraryItemStore,
    val context: Context,
) : ViewModel()
