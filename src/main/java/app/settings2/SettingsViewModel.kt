/*
 * Holds the player and trailer settings stores and exposes their settingsFlow values unchanged,
 * plus the add-on repository's configFlow wrapped in a MappedFlow built with 4.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.data.local.TrailerSettingsStore
import flows.MappedFlow
import app.account.AddonManifestBuilder

class SettingsViewModel(
    val playerSettingsDataStore: PlayerSettingsStore,
    val trailerSettingsDataStore: TrailerSettingsStore,
    addonRepository: AddonManifestBuilder,
) : ViewModel() {
    val playerSettings = playerSettingsDataStore.settingsFlow
    val trailerSettings = trailerSettingsDataStore.settingsFlow
    val addons = MappedFlow(4, addonRepository.configFlow())
}
