/*
 * The VPN settings of the active profile (its "vpn_settings" preferences): the backend's VPN policy
 * as last saved, the selected server, and the saved VPN credentials, which are kept in the
 * encrypted secret store rather than in plain preferences. settingsFlow follows profile switches.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.profile.ProfileManager
import app.security.EncryptedSecretStore
import com.alsario.tvv3.domain.model.VpnPolicy
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class SettingsRepository(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager,
    val secretStore: EncryptedSecretStore
) {
    val gson = Gson()
    @JvmField val policyKey = stringPreferencesKey("vpn_policy")
    @JvmField val selectedServerKey = stringPreferencesKey("selected_server_id")

    fun store(profileId: Int) = factory.getDataStore(profileId, "vpn_settings")

    val settingsFlow: Flow<VpnLocalSettings> = profileManager.activeProfileId.flatMapLatest { profileId ->
        store(profileId).data.map { prefs ->
            VpnLocalSettings(
                decodePolicy(prefs[policyKey]),
                prefs[selectedServerKey],
                secretStore.getSecret("vpn_username_p$profileId") ?: "",
                secretStore.getSecret("vpn_password_p$profileId") ?: ""
            )
        }
    }

    val settings: Flow<VpnLocalSettings> get() = settingsFlow

    val serverFlow = settingsFlow.map { it.policy.profiles }

    /** A missing or unreadable policy reads as the default: VPN off, no servers. */
    fun decodePolicy(raw: String?): VpnPolicy =
        raw?.let { runCatching { gson.fromJson(it, VpnPolicy::class.java) }.getOrNull() } ?: VpnPolicy()

    suspend fun save(policy: VpnPolicy) {
        store(profileManager.activeProfileId.value).edit { prefs ->
            prefs[policyKey] = gson.toJson(policy)
        }
    }
}
