/*
 * Stands in for androidx.compose.ui.ComposedModifierKt.materializeModifier under the name some
 * callers import from app.layout: the same stand-in as app.compat.ModifierMaterializer.
 */
package app.layout

typealias ModifierMaterializer = app.compat.ModifierMaterializer
