/*
 * Stands in for androidx.compose.foundation.layout.RowMeasurePolicy (the type returned by
 * rowMeasurePolicy) under its shortened name; a0.PolicyRef carries the library's policy.
 */
package a0

interface x1_2 : n2.r0_2
