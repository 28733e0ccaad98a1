/*
 * Stands in for androidx.compose.ui.text.style.TextGeometricTransform under its shortened name:
 * the library's own class.
 */
package l3

typealias p_2 = androidx.compose.ui.text.style.TextGeometricTransform
