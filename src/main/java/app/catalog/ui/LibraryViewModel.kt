/*
 * The library screen's view model under the name LibraryScreen gives it: the DI graph builds it as
 * catalog.CatalogScreenViewModel (the saved library, its layout, watch progress and watched series).
 */
package app.catalog.ui

typealias LibraryViewModel = catalog.CatalogScreenViewModel
