/*
 * Stands in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under the project
 * name some compiled callers import from app.layout; the same as app.lambda.ColumnLayout.
 */
package app.layout

typealias ColumnMeasure = app.lambda.ColumnLayout
