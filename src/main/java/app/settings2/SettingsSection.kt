/*
 * The sections of the playback settings screen, in the order the section watchers number them
 * (LayoutChangeCollector variants 6 to 8, then SUBTITLES); SettingSelector writes one into the
 * screen's selected section state.
 */
package app.settings2

enum class SettingsSection {
    GENERAL,
    STREAM_SELECTION,
    AUDIO_TRAILER,
    SUBTITLES,
}
