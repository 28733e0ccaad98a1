/*
 * One section of the settings screen, keyed in its list by the category it is listed under
 * (ItemMapper 4).
 */
package app.settings2

data class SettingsSectionSpec(
    val category: String,
)
