/*
 * Stands in for androidx.compose.foundation.layout.LayoutWeightElement (RowScope/ColumnScope
 * Modifier.weight(weight, fill)) under the project name the compiled callers construct: holds the
 * library's weight modifier, as a0.e1_2.
 */
package app.lambda

class RowWeight(weight: Float, fill: Boolean) : p1.ModifierRef(a0.e1_2(weight, fill).m)
