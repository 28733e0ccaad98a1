/*
 * Stands in for androidx.compose.ui.Modifier.Companion under the name some callers import from
 * app.modifier: the same stand-in as app.compat.ModifierCompanion.
 */
package app.modifier

typealias ModifierCompanion = app.compat.ModifierCompanion
