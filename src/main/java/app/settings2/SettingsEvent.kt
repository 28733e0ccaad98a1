/*
 * Base of the events the TMDB settings screen sends to SettingsViewModel.onEvent: the thirteen
 * Toggle* flags and SetLanguage. The library item menu's save task (LibrarySyncAction) receives
 * them as its source under the name LibraryItemMenuLambda.
 */
package app.settings2

abstract class SettingsEvent

typealias LibraryItemMenuLambda = SettingsEvent
