/*
 * Stands in for androidx.navigation.NavType (shortened name used by the code): the library's type
 * itself, since the argument builders are given the library's own NavType objects (d5.k0_2).
 */
package d5

typealias d_2 = androidx.navigation.NavType<*>
