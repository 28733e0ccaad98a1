/*
 * Stands in for coil.size.Size under its shortened name: the library's own class.
 */
package f6

typealias g_2 = coil.size.Size
