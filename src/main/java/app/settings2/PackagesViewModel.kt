/*
 * The packages screen's view model under the name the screen uses: the view model the DI graph
 * builds for it (settings.HomeScreenHost).
 */
package app.settings2

typealias PackagesViewModel = settings.HomeScreenHost
