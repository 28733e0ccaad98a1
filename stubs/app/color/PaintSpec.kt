/*
 * Stands in for androidx.compose.ui.graphics.Brush (a paint specification) under the name some
 * callers import from app.color; the code only hashes it.
 */
package app.color

typealias PaintSpec = androidx.compose.ui.graphics.Brush
