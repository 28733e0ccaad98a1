/*
 * Stands in for kotlinx.coroutines.sync.Semaphore under its shortened name: the library's own type
 * (Semaphore(permits) makes one).
 */
package rh

typealias i_2 = kotlinx.coroutines.sync.Semaphore
