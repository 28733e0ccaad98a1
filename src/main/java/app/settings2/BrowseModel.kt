/*
 * The TMDB settings view model, under the name the settings route's content and the library item
 * menu's save task give it.
 */
package app.settings2

typealias BrowseModel = SettingsViewModel
