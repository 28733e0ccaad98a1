/*
 * Stands in for androidx.core.provider.FontRequest under its shortened name: the library's own
 * class.
 */
package z3

typealias c_2 = androidx.core.provider.FontRequest
