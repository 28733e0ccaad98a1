/*
 * Stands in for androidx.compose.ui.graphics.Color (the boxed value class and its companion
 * helpers) under the name some callers import from app.graphics: the same stand-in as w1.v_2.
 */
package app.graphics

typealias ColorValue = w1.v_2
