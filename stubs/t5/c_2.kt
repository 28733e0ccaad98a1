/*
 * Stands in for coil.EventListener under its shortened name: the library's own interface.
 */
package t5

typealias c_2 = coil.EventListener
