/*
 * Stands in for coil.request.ImageRequest under its shortened name: the library's own class.
 */
package e6

typealias i_2 = coil.request.ImageRequest
