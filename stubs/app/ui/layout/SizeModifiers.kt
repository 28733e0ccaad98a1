/*
 * Stands in for androidx.compose.foundation.layout.SizeKt under the name some callers import from
 * app.ui.layout: the same stand-in as app.lambda.SizeModifiers.
 */
package app.ui.layout

typealias SizeModifiers = app.lambda.SizeModifiers
