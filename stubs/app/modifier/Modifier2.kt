/*
 * Stands in for androidx.compose.ui.Modifier under the name some callers import from app.modifier.
 */
package app.modifier

typealias Modifier2 = androidx.compose.ui.Modifier
