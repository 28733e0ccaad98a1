/*
 * Stands in for androidx.compose.foundation.layout.SizeKt under the name some callers import from
 * app.layout: the same stand-in as app.lambda.SizeModifiers.
 */
package app.layout

typealias SizeModifiers = app.lambda.SizeModifiers
