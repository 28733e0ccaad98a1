/*
 * Stands in for kotlin.ranges.IntRange under its shortened name: the library's own class.
 */
package pe

typealias d_2 = kotlin.ranges.IntRange
