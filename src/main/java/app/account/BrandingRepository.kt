/*
 * Keeps the app's branding and VPN policy as observable state, seeded from a local preferences
 * cache and then replaced by the backend UI config. Construction starts a background job that
 * reads the cache and then calls the backend. On a usable response the config goes to
 * RuntimeUiConfig and the DNS pin rules, branding is written back to the cache and published, and
 * the VPN policy is saved and published. Observers first see the hard-coded defaults, then the
 * cached values, then the fresh ones.
 */
package app.account

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.alsario.tvv3.data.local.SettingsRepository
import com.alsario.tvv3.domain.model.VpnPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Repository managing the stateful branding configuration for the AlsaRio UI.
 *
 * This class is responsible for:
 * 1. Initializing branding state from cached data (fast startup).
 * 2. Refreshing branding configuration from the backend.
 * 3. Updating the internal branding StateFlow for reactive UI updates.
 * 4. Storing and publishing the VPN policy delivered with the UI config.
 *
 * The UI layer should use this repository's [branding] StateFlow for reactive branding updates.
 */
class BrandingRepository(
    private val context: Context,
    private val api: ApiService,
    private val vpnSettingsDataStore: SettingsRepository,
) {
    /**
     * Runs on the IO dispatcher, and the supervisor job keeps one failed child from cancelling the
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    
    // Internal mutable state flow for updating branding
    private val _brandingState = MutableStateFlow(
        AlsaRioRuntimeBrandingState(
            appName = "SelveMex",
            logoUrl = null,
            splashLogoUrl = null,
            splashBackground = null,
        )
    )
    
    // Public immutable state flow for UI observing
    val branding: StateFlow<AlsaRioRuntimeBrandingState> = _brandingState.asStateFlow()
    /**
     * The VPN policy starts all-off with no entries and changes only after a successful refresh,
     * because it is not read from the cache here.
     */
    private val _vpnPolicyState = MutableStateFlow(VpnPolicy(false, false, emptyList()))
    val vpnPolicy: StateFlow<VpnPolicy> = _vpnPolicyState.asStateFlow()

    /**
     * Both steps run in order in one coroutine, so the backend result always lands after the
     * cached values and overwrites them.
     */
    init {
        scope.launch {
            loadCachedBranding()
            refreshBranding()
        }
    }

    /**
     * Blank or missing stored strings fall back, the name to "SelveMex" and the URLs to null.
     */
    suspend fun loadCachedBranding() {
        val preferences = context.alsaRioBrandingDataStore.data.first()
        _brandingState.value = AlsaRioRuntimeBrandingState(
            appName = preferences[BrandingKeys.appNameKey].orEmpty().ifBlank { "SelveMex" },
            logoUrl = preferences[BrandingKeys.logoUrlKey]?.takeIf(String::isNotBlank),
            splashLogoUrl = preferences[BrandingKeys.splashLogoUrlKey]?.takeIf(String::isNotBlank),
            splashBackground = preferences[BrandingKeys.splashBackgroundKey]?.takeIf(String::isNotBlank),
        )
    }

    suspend fun refreshBranding() {
        runCatching {
            val response = api.getUiConfig()
            // On an unsuccessful or empty response nothing changes, so the cached branding stays
            // in place.
            if (!response.a.isSuccessful) return
            val ui = response.body() ?: return

            RuntimeUiConfig.update(ui)
            DnsPinnedHttpDns.pinRules = ui.dnsPinRules ?: emptyList()

            // Android TV values win over brand values, and the logo and splash logo each fall back
            // to the other. With only brandSplashLogoUrl set, both logoUrl and splashLogoUrl take
            // its value.
            val nextState = AlsaRioRuntimeBrandingState(
                appName = ui.androidTvAppName?.takeIf(String::isNotBlank) ?: ui.brandName?.takeIf(String::isNotBlank) ?: "SelveMex",
                logoUrl = ui.androidTvLogoUrl?.takeIf(String::isNotBlank)
                    ?: ui.brandLogoUrl?.takeIf(String::isNotBlank)
                    ?: ui.androidTvSplashLogoUrl?.takeIf(String::isNotBlank)
                    ?: ui.brandSplashLogoUrl?.takeIf(String::isNotBlank),
                splashLogoUrl = ui.androidTvSplashLogoUrl?.takeIf(String::isNotBlank)
                    ?: ui.brandSplashLogoUrl?.takeIf(String::isNotBlank)
                    ?: ui.androidTvLogoUrl?.takeIf(String::isNotBlank)
                    ?: ui.brandLogoUrl?.takeIf(String::isNotBlank),
                splashBackground = ui.androidTvSplashBackground?.takeIf(String::isNotBlank)
                    ?: ui.brandSplashBackground?.takeIf(String::isNotBlank),
            )

            context.alsaRioBrandingDataStore.edit { preferences ->
                preferences[BrandingKeys.appNameKey] = nextState.appName
                // A null value removes its key, so a URL dropped from the config does not come
                // back on the next cached load.
                nextState.logoUrl?.let { preferences[BrandingKeys.logoUrlKey] = it } ?: preferences.remove(BrandingKeys.logoUrlKey)
                nextState.splashLogoUrl?.let { preferences[BrandingKeys.splashLogoUrlKey] = it } ?: preferences.remove(BrandingKeys.splashLogoUrlKey)
                nextState.splashBackground?.let { preferences[BrandingKeys.splashBackgroundKey] = it } ?: preferences.remove(BrandingKeys.splashBackgroundKey)
            }

            _brandingState.value = nextState

            val vpnPolicy = ui.toVpnPolicy()
            vpnSettingsDataStore.save(vpnPolicy)
            _vpnPolicyState.value = vpnPolicy
        }.onFailure {
            // Any exception ends the refresh here, so steps already done, such as the cache write,
            // stay applied.
            e7.g_2.p()
        }
    }
}
