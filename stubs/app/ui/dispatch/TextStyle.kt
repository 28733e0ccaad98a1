/*
 * Stands in for androidx.compose.ui.text.TextStyle under the name the theme code imports from
 * app.ui.dispatch: the library's own class.
 */
package app.ui.dispatch

typealias TextStyle = androidx.compose.ui.text.TextStyle
