/*
 * Stands in for coil.size.Dimension.Pixels under its shortened name: the library's own class.
 */
package f6

typealias a_2 = coil.size.Dimension.Pixels
