/*
 * Acts as a click handler: when run, it clears both error messages and stores the next destination
 * object in result. It chooses the destination by kind and by whether the profile's id maps to
 * true in verifiedMap.
 */
package app.profile2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alsario.tvv3.domain.model.UserProfile

class ProfileLockAction(
    private val profile: UserProfile,
    private val pinError: MutableState<String?>,
    private val adultError: MutableState<String?>,
    private val verifiedMap: State<Map<Int, Boolean>>,
    private val result: MutableState<Any?>,
    private val kind: Int
    ) : () -> Unit {
        override fun invoke() {
            when (kind) {
                0 -> {
                    pinError.value = null
                    adultError.value = null
                    // For kind 0, a profile marked true leads to CatalogUiState, otherwise to
                    // UpdatePreferences; an id missing from the map counts as false.
                    result.value = if (verifiedMap.value[profile.id] == true) CatalogUiState(profile) else UpdatePreferences(profile)
                }
                else -> {
                    pinError.value = null
                    adultError.value = null
                    // Any other kind picks SettingsItems for a marked profile, or ApkDownloader
                    // with a null second argument.
                    result.value = if (verifiedMap.value[profile.id] == true) SettingsItems(profile) else ApkDownloader(profile, null)
                }
            }
        }
    }
