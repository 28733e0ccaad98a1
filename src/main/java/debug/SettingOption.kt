/*
 * The sections of the debug settings page (its account, features, library and popup groups), each
 * with the title it is shown under.
 */
package debug

import androidx.annotation.StringRes
import com.selvemex.tv.R

enum class SettingOption(@StringRes val titleRes: Int) {
    ACCOUNT(R.string.debug_section_account),
    FEATURES(R.string.debug_section_features),
    LIBRARY(R.string.debug_section_library),
    POPUP(R.string.debug_section_popup),
}
