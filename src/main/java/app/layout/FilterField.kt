/*
 * The search filter a filter picker edits; SettingsStateSetter's kinds 13 to 15 select one.
 */
package app.layout

enum class FilterField {
    LANGUAGE,
    GENRE,
    YEAR,
}
