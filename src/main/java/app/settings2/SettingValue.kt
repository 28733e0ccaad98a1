/*
 * The sections of the settings workspace, in the order whose ordinals SettingsWorkspaceContent's pane
 * switches on: each entry of the section list selects one, and the pane draws that section. Profiles,
 * account and catalog order (7, 8, 9) are pages of their own that the general, integrations and
 * layout sections lead to, so they have no pane; the overview is the pane before an entry is picked.
 */
package app.settings2

import com.selvemex.tv.R

enum class SettingValue(val titleRes: Int) {
    OVERVIEW(R.string.settings_section_overview),
    GENERAL(R.string.settings_section_general),
    APPEARANCE(R.string.appearance_title),
    LAYOUT(R.string.settings_layout_title),
    INTEGRATION(R.string.settings_section_integrations),
    PLAYBACK(R.string.settings_playback_entry),
    PACKAGES(R.string.settings_packages),
    PROFILES(R.string.settings_profile),
    ACCOUNT(R.string.account_title),
    CATALOG_ORDER(R.string.settings_section_catalog_order),
    KIOSK(R.string.settings_section_kiosk),
    ADVANCED(R.string.settings_section_advanced),
    ABOUT(R.string.settings_about),
    OTHER(R.string.settings_section_other);

    companion object {
        /** The entries the section list shows, in its order. */
        @JvmField val listed: List<SettingValue> =
            listOf(GENERAL, APPEARANCE, LAYOUT, INTEGRATION, PLAYBACK, PACKAGES, KIOSK, ADVANCED, ABOUT)
    }
}
