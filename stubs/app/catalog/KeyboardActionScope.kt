/*
 * Stands in for androidx.compose.foundation.text.KeyboardActionScope under the name
 * app.settings2.ImeActionHandler gives it: the library's type itself.
 */
package app.catalog

typealias KeyboardActionScope = androidx.compose.foundation.text.KeyboardActionScope
