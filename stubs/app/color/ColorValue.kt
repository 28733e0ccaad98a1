/*
 * Stands in for androidx.compose.ui.graphics.Color (the boxed value class and its companion
 * helpers) under the name some callers import from app.color: the same stand-in as w1.v_2.
 */
package app.color

typealias ColorValue = w1.v_2
