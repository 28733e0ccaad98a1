/*
 * Stands in for androidx.compose.ui.platform.SoftwareKeyboardController under the name
 * app.settings2.ImeActionHandler gives it: the existing shortened stand-in q2.j2_2 (an interface
 * extending the library's controller).
 */
package app.keyboard

typealias KeyboardController = q2.j2_2
