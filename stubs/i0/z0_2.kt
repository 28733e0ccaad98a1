/*
 * Stands in for a foundation text action lambda (shortened name) that a gesture callback wraps:
 * a no-argument action. Plain: the library's lambda type.
 */
package i0

interface z0_2 : () -> Any?
