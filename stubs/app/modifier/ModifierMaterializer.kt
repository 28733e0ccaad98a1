/*
 * Stands in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the name some
 * callers import from app.modifier: the same stand-in as app.compat.ModifierMaterializer.
 */
package app.modifier

typealias ModifierMaterializer = app.compat.ModifierMaterializer
