/*
 * Stands in for kotlinx.coroutines.CancellableContinuation under its shortened name: holds the
 * library's continuation; a(cause) is cancel(cause).
 */
package hh

import kotlinx.coroutines.CancellableContinuation

class d1_2(@JvmField val continuation: CancellableContinuation<*>) {
    fun a(cause: Throwable?): Boolean = continuation.cancel(cause)
}
