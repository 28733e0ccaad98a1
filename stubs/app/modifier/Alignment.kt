/*
 * Stands in for androidx.compose.ui.Alignment.Companion under the name some callers import from
 * app.modifier: the same stand-in as app.compat.Alignment.
 */
package app.modifier

typealias Alignment = app.compat.Alignment
