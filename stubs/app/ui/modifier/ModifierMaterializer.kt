/*
 * Stands in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the name some
 * callers import from app.ui.modifier: the same stand-in as app.compat.ModifierMaterializer.
 */
package app.ui.modifier

typealias ModifierMaterializer = app.compat.ModifierMaterializer
