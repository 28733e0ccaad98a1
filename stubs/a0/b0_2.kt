/*
 * Stands in for androidx.compose.foundation.layout.ColumnMeasurePolicy (the type returned by
 * columnMeasurePolicy) under its shortened name; a0.PolicyRef carries the library's policy.
 */
package a0

interface b0_2 : n2.r0_2
