/*
 * The view model the graph builds under the key settings.PlayerSettingsViewModel. It holds the
 * player settings, the device settings and the addon repository it is handed; nothing in the tree
 * reads more of it.
 */
package settings

import androidx.lifecycle.ViewModel
import app.account.AddonManifestBuilder
import com.alsario.tvv3.data.local.DeviceSettingsStore
import com.alsario.tvv3.data.local.PlayerSettingsStore

class PlayerSettingsViewModel(
    val settingsRepository: PlayerSettingsStore,
    val deviceSettings: DeviceSettingsStore,
    val addonRepository: AddonManifestBuilder
) : ViewModel()
