/*
 * Stands in for androidx.compose.ui.geometry.Size (the boxed value class and its width and height
 * on a packed value) under the name some callers import from app.geometry: the same stand-in as
 * v1.d_2.
 */
package app.geometry

typealias Dimen = v1.d_2
