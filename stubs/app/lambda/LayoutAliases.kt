/*
 * Stands in for androidx.compose.foundation.layout's classes under the shortened names some
 * project files import from app.lambda: the same stand-ins as package a0 (SizeKt b2_2,
 * rowMeasurePolicy v1_2, RowMeasurePolicy x1_2, LayoutWeightElement e1_2, PaddingValues q1_2,
 * RowScopeInstance z1_2, Arrangement i_2).
 */
package app.lambda

typealias b2_2 = a0.b2_2
typealias v1_2 = a0.v1_2
typealias x1_2 = a0.x1_2
typealias e1_2 = a0.e1_2
typealias q1_2 = a0.q1_2
typealias z1_2 = a0.z1_2
typealias i_2 = a0.i_2
