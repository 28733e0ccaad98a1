/*
 * The downloads screen's view model under the name the screen gives it; the DI graph builds it as
 * library.LibraryViewModel.
 */
package app.library

typealias DownloadsViewModel = library.LibraryViewModel
