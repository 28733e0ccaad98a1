/*
 * Stands in for androidx.compose.foundation.layout.ColumnScope (a Card's content receiver) under
 * the name some callers import from app.layout: the same stand-in as app.lambda.CardScope.
 */
package app.layout

typealias CardScope = app.lambda.CardScope
