/*
 * One choice of the discover screen's filter menus: the label shown (ComposeLambda kind 1) and the
 * value the filter takes (the discover counterpart of app.catalog.ui.LibraryOption).
 */
package app.layout

data class DiscoverOption(val label: String, val value: String)
